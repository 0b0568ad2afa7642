package unnamed

import android.graphics.Bitmap

/** Receives a picture request's results for [owner], the screen that asked for the picture. */
open class PictureCallback(@JvmField val owner: Any?) {
    /** A low-resolution preview of the picture, before the picture itself. */
    open fun onPostviewBitmapAvailable(bitmap: Bitmap) {
    }
}
