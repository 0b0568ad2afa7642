@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.graphics.Bitmap
import com.canhub.cropper.BitmapCroppingWorkerJob
import com.canhub.cropper.BitmapUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The last step of a crop: writes the resized bitmap to the job's output Uri and hands the bitmap,
 * that Uri and the sample size of the crop to the job.
 */
class ImageResultBlock(
    val job: BitmapCropJob,
    val bitmap: Bitmap,
    val cropped: BitmapUtils.BitmapSampled
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = BitmapUtils.writeBitmapToUri(
            job.context,
            bitmap,
            job.saveCompressFormat,
            job.saveCompressQuality,
            job.customOutputUri
        )
        job.deliverResult(BitmapCroppingWorkerJob.Result(bitmap, uri, null, cropped.sampleSize))
    }
}
