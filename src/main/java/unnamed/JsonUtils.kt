package unnamed

import android.graphics.Color
import android.graphics.PointF
import java.io.IOException

/** Helpers for reading an animation's JSON. */
object JsonUtils {
    /**
     * Reads a point written as [x, y] (values after the second are skipped) and multiplies both by
     * [scale].
     */
    @JvmStatic
    fun parsePoint(reader: JsonReader, scale: Float): PointF {
        reader.beginArray()
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        while (reader.hasNext()) {
            reader.skipValue()
        }
        reader.endArray()
        return PointF(x * scale, y * scale)
    }

    /**
     * Reads a color written as [r, g, b, a], each from 0 to 1 (a missing alpha counts as 1; values
     * after the fourth are skipped).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun jsonToColor(reader: JsonReader): Int {
        reader.beginArray()
        val r = reader.nextDouble()
        val g = reader.nextDouble()
        val b = reader.nextDouble()
        val a = if (reader.hasNext()) reader.nextDouble() else 1.0
        while (reader.hasNext()) {
            reader.skipValue()
        }
        reader.endArray()
        return Color.argb((a * 255).toInt(), (r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())
    }
}
