package unnamed

object TypeNames {
    /** The name of a processor output type: 1 preview, 2 image capture, else unknown. */
    @JvmStatic
    fun of(type: Int): String = when (type) {
        1 -> "PREVIEW"
        2 -> "IMAGE_CAPTURE"
        else -> "UNKNOWN"
    }
}
