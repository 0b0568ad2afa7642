package unnamed

import android.graphics.Bitmap

/** Receives a loaded bitmap for a target. */
interface BitmapCallback {
    fun applyBitmap(target: BitmapTarget, bitmap: Bitmap)
}
