/*
 * Keeps one TypefaceEmojiSpan made from the spec's metadata and hands both measuring and drawing
 * to it, so the width given to layout and the glyph drawn come from the same span.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.emoji2.text.TypefaceEmojiSpan

/** Draws the emoji of spec in place of its characters, with the emoji font. */
class SpanWrapper(@JvmField val spec: SpanSpec) : ReplacementSpan() {
    /**
     * Made once per wrapper, so each measure and draw reuses it.
     */
    private val span = TypefaceEmojiSpan(spec.metadata)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        span.getSize(paint, text, start, end, fm)

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        span.draw(canvas, text, start, end, x, top, y, bottom, paint)
    }
}
