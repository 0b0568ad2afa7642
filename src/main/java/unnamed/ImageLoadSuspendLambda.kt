/*
 * Runs one crop job as a coroutine body. It crops either from the job's uri or from its in-memory
 * bitmap, resizes the result to the requested width and height, and then launches an
 * ImageResultBlock on the main dispatcher to hand the result on. If there is neither a uri nor a
 * bitmap, an empty result is delivered, and any exception thrown here is delivered as the result's
 * error; both results use sampleSize 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.canhub.cropper.BitmapCroppingWorkerJob.Result as CropJobResult
import com.canhub.cropper.BitmapUtils as BitmapDecodeUtils
import kotlinx.coroutines.CoroutineScope as LayoutlibDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ImageLoadSuspendLambda(
    val job: BitmapCropJob
) : suspend (LayoutlibDelegate) -> Unit {

    override suspend fun invoke(scope: LayoutlibDelegate) {
        try {
            // A scope that is already cancelled does no work and delivers nothing.
            if (!scope.isActive) return

            val resourceUri = job.uri
            // The uri takes priority; the bitmap is read only when the uri is null.
            val cropped = if (resourceUri != null) {
                BitmapDecodeUtils.cropBitmap(
                    job.context,
                    resourceUri,
                    job.cropPoints,
                    job.degreesRotated,
                    job.orgWidth,
                    job.orgHeight,
                    job.fixAspectRatio,
                    job.aspectRatioX,
                    job.aspectRatioY,
                    job.reqWidth,
                    job.reqHeight,
                    job.flipHorizontally,
                    job.flipVertically
                )
            } else {
                val source = job.bitmap
                if (source == null) {
                    // Nothing to crop: report an empty result
                    job.deliverResult(CropJobResult(bitmap = null, uri = null, error = null, sampleSize = 1))
                    return
                }
                BitmapDecodeUtils.cropBitmapObjectHandleOOM(
                    source,
                    job.cropPoints,
                    job.degreesRotated,
                    job.fixAspectRatio,
                    job.aspectRatioX,
                    job.aspectRatioY,
                    job.flipHorizontally,
                    job.flipVertically
                )
            }

            // Resizing applies to the bitmap from whichever crop ran, and it happens before the
            // switch to the main dispatcher.
            val transformed = BitmapDecodeUtils.resizeBitmap(
                cropped.bitmap,
                job.reqWidth,
                job.reqHeight,
                job.resizeOptions
            )

            scope.launch(
                Dispatchers.Main,
                block = ImageResultBlock(job, transformed, cropped)
            )
        } catch (e: Exception) {
            job.deliverResult(
                CropJobResult(bitmap = null, uri = null, error = e, sampleSize = 1)
            )
        }
    }
}
