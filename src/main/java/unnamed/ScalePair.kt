package unnamed

/** A horizontal and a vertical scale factor. */
class ScalePair(@JvmField val scaleX: Float, @JvmField val scaleY: Float) {
    override fun toString(): String = "${scaleX}x$scaleY"
}
