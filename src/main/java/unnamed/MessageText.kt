package unnamed

/** Builds a message around a number: the prefix, the number, then the suffix, with nothing between them. */
object MessageText {
    @JvmStatic
    fun around(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
