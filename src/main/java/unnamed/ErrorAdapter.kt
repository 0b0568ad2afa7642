package unnamed

/** The type of a [HardwareFoldingFeature]: a fold or a hinge. */
class ErrorAdapter private constructor(private val description: String) {
    override fun toString(): String = description

    companion object {
        @JvmField
        val TYPE_FOLD = ErrorAdapter("FOLD")

        @JvmField
        val TYPE_HINGE = ErrorAdapter("HINGE")
    }
}
