@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import com.canhub.cropper.BitmapLoadingWorkerJob
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

class CropBitmapLoader(context: Context, cropImageView: CropImageView, uri: Uri) : CoroutineScope {
    val context: Context = context
    /**
     * A weak reference, so a pending load does not keep the view alive.
     */
    val cropViewRef: WeakReference<CropImageView> = WeakReference(cropImageView)
    val uri: Uri = uri
    var job: Job = Job()
    /**
     * Work runs on the main thread. Cancelling job cancels everything launched in this scope.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main.plus(job)

    val reqWidth: Int

    val reqHeight: Int

    init {
        // Request the bitmap scaled down on high-density screens
        val displayMetrics : DisplayMetrics = cropImageView.resources.displayMetrics
        // Example: density 2.0 and 1080x2340 pixels gives a requested size of 540x1170.
        val f = if (displayMetrics.density > 1) 1.0 / displayMetrics.density else 1.0
        reqWidth = (displayMetrics.widthPixels * f).toInt()
        reqHeight = (displayMetrics.heightPixels * f).toInt()
    }

    /**
     * Hands [result] to the view while this load is still active and the view still exists;
     * otherwise nobody takes the bitmap, so it is recycled.
     */
    fun deliverResult(result: BitmapLoadingWorkerJob.Result) {
        var delivered = false
        if (isActive) {
            val view = cropViewRef.get()
            if (view != null) {
                delivered = true
                view.onSetImageUriAsyncComplete(result)
            }
        }
        if (!delivered) result.bitmap?.recycle()
    }
}
