package unnamed

import android.graphics.Bitmap

/** Hands a preview bitmap to the request's callback; run on the request's app executor. */
class BitmapDelivery(@JvmField val request: PictureRequest, @JvmField val bitmap: Bitmap?) : Runnable {
    override fun run() {
        val callback = request.callback
        if (callback != null && bitmap != null) {
            callback.onPostviewBitmapAvailable(bitmap)
        }
    }
}
