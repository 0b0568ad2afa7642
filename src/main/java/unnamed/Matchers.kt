package unnamed

/** Character matchers; NONE matches no character. */
object Matchers {
    @JvmField
    val NONE: Any = Any()
}
