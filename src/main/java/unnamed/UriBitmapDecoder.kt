/*
 * Loads a bitmap for the image cropper from the owner's Uri inside a coroutine. It decodes a
 * sampled bitmap at the requested size, reads EXIF from a second stream to rotate or flip it, and
 * hands the result to the owner on the main dispatcher. An exception during decoding or
 * orientation is delivered as a result that carries the error and no bitmap. If the scope is no
 * longer active, the method returns without delivering anything. The file-level suppression gives
 * access to the cropper library's internal BitmapUtils and result types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface as ExifReader
import com.canhub.cropper.BitmapLoadingWorkerJob.Result as ImageResult
import com.canhub.cropper.BitmapUtils as BitmapDecodeUtils
import com.canhub.cropper.BitmapUtils.RotateBitmapResult as BitmapResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class UriBitmapDecoder(private val owner: CropBitmapLoader) {

    /**
     * The scope is checked before and after the decode, so a job cancelled at either point
     * delivers no result; context and uri are read once up front.
     */
    suspend fun decode(scope: CoroutineScope) {
        val context: Context = owner.context
        val uri: Uri = owner.uri

        try {
            if (!scope.isActive) return

            val decodeResult = BitmapDecodeUtils.decodeSampledBitmap(
                context,
                uri,
                owner.reqWidth,
                owner.reqHeight,
            )
            if (!scope.isActive) return

            // EXIF data is read from a separate stream; any failure leaves it absent
            val exif: ExifReader? = try {
                val stream = context.contentResolver.openInputStream(uri)
                if (stream == null) {
                    null
                } else {
                    // Closing in finally releases the stream whether or not ExifInterface
                    // construction throws. A constructor failure then reaches the outer catch and
                    // yields a null reader.
                    val reader = try {
                        ExifReader(stream)
                    } finally {
                        try {
                            stream.close()
                        } catch (e: Exception) {
                            // a failed close is ignored
                        }
                    }
                    reader
                }
            } catch (e: Exception) {
                null
            }

            // With no EXIF, the bitmap keeps its decoded orientation: 0 degrees and no flips.
            val orientedBitmap = if (exif != null) {
                BitmapDecodeUtils.orientateBitmapByExif(decodeResult.bitmap, exif)
            } else {
                BitmapResult(decodeResult.bitmap, 0, false, false)
            }

            // sampleSize is the downscale used during decoding; for example, 2 means each side is
            // about half the source.
            val loadSampleSize = decodeResult.sampleSize
            val orientation = orientedBitmap.degrees
            val result = ImageResult(
                uri = uri,
                bitmap = orientedBitmap.bitmap,
                loadSampleSize = loadSampleSize,
                degreesRotated = orientation,
                flipHorizontally = orientedBitmap.flipHorizontally,
                flipVertically = orientedBitmap.flipVertically,
                error = null,
            )
            withContext(Dispatchers.Main) { owner.deliverResult(result) }
        } catch (e: Exception) {
            // Every transform field is zeroed or false here, so the owner must rely on error to
            // tell this result apart from a successful one.
            val result = ImageResult(
                uri = uri,
                bitmap = null,
                loadSampleSize = 0,
                degreesRotated = 0,
                flipHorizontally = false,
                flipVertically = false,
                error = e,
            )
            withContext(Dispatchers.Main) { owner.deliverResult(result) }
        }
    }
}
