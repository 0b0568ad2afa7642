package unnamed

/** The output prefix of a serialized key, with the number that the key template's wire form gives it. */
enum class OutputPrefixType(private val value: Int) {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4);

    fun number(): Int = value

    companion object {
        /** The prefix type with number [value], or UNKNOWN_PREFIX for a number no type has. */
        @JvmStatic
        fun forNumber(value: Int): OutputPrefixType = values().firstOrNull { it.value == value } ?: UNKNOWN_PREFIX
    }
}
