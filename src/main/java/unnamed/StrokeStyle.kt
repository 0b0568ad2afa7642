package unnamed

/** The text and stroke style of a text layer's document, as [StrokeParser] reads it. */
class StrokeStyle(
    @JvmField val text: String?,
    @JvmField val fontName: String?,
    @JvmField val size: Float,
    @JvmField val justification: Int,
    @JvmField val tracking: Int,
    @JvmField val lineHeight: Float,
    @JvmField val baselineShift: Float,
    @JvmField val fillColor: Int,
    @JvmField val strokeColor: Int,
    @JvmField val strokeWidth: Float,
    @JvmField val strokeOverFill: Boolean,
)
