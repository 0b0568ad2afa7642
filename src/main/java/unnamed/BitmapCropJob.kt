@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.canhub.cropper.BitmapCroppingWorkerJob
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

/**
 * One crop of the image in a CropImageView: the source (a Uri, else a bitmap in memory), the crop
 * points and the wanted output. ImageLoadSuspendLambda does the work in this scope.
 */
class BitmapCropJob(
    val context: Context,
    /** A weak reference, so a pending crop does not keep the view alive. */
    val cropViewRef: WeakReference<CropImageView>,
    val uri: Uri?,
    val bitmap: Bitmap?,
    val cropPoints: FloatArray,
    val degreesRotated: Int,
    val orgWidth: Int,
    val orgHeight: Int,
    val fixAspectRatio: Boolean,
    val aspectRatioX: Int,
    val aspectRatioY: Int,
    val reqWidth: Int,
    val reqHeight: Int,
    val flipHorizontally: Boolean,
    val flipVertically: Boolean,
    val resizeOptions: CropImageView.RequestSizeOptions,
    val saveCompressFormat: Bitmap.CompressFormat,
    val saveCompressQuality: Int,
    /** Where the cropped image is written; null lets the cropper pick a file of its own. */
    val customOutputUri: Uri?
) : CoroutineScope {
    var job: Job = Job()

    /** Cancelling job cancels everything launched in this scope. */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main.plus(job)

    /**
     * Hands [result] to the view while this crop is still active and the view still exists;
     * otherwise nobody takes the bitmap, so it is recycled.
     */
    fun deliverResult(result: BitmapCroppingWorkerJob.Result) {
        var delivered = false
        if (isActive) {
            val view = cropViewRef.get()
            if (view != null) {
                delivered = true
                view.onImageCroppingAsyncComplete(result)
            }
        }
        if (!delivered) result.bitmap?.recycle()
    }
}
