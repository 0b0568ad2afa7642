package unnamed

import android.graphics.Bitmap

/** Hands out bitmaps and takes them back. */
interface BitmapSource {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun allocBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun recycleBitmap(bitmap: Bitmap)

    /** Memory is short: [level] is a ComponentCallbacks2 trim level. */
    fun setLevel(level: Int)
}
