package unnamed

/** String helpers of the ride lists. */
object StringUtils2 {
    /** The parts written one after another: joinParts("Sedan", " ", " | Swift") gives "Sedan  | Swift". */
    fun joinParts(vararg parts: String): String = parts.joinToString("")

    /** Throws NullPointerException naming the parameter [name] when [value] is null. */
    @JvmStatic
    fun checkValue(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException("Parameter specified as non-null is null: $name")
        }
    }
}

/** value after prefix: prefixed(" | ", "Swift") gives " | Swift". */
fun prefixed(prefix: String, value: String): String = prefix + value

/** False for a null string, else whether it equals other. */
fun String?.equalsIfNotNull(other: String, ignoreCase: Boolean): Boolean = this != null && equals(other, ignoreCase)
