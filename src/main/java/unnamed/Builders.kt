package unnamed

object Builders {
    /** A StringBuilder holding a followed by b. */
    @JvmStatic
    fun of(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)
}
