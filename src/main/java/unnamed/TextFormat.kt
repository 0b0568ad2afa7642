package unnamed

object TextFormat {
    /** prefix followed by value as text. */
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value
}
