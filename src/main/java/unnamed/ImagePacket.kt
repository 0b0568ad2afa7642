package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageProxy

/** An image on its way through processing, with what is known about it. */
class ImagePacket(
    @JvmField val image: ImageProxy,
    @JvmField val exif: Exif?,
    @JvmField val format: Int,
    @JvmField val size: Size,
    @JvmField val crop: Rect,
    @JvmField val rotationDegrees: Int,
    @JvmField val sensorToBufferTransform: Matrix,
    @JvmField val captureResult: CaptureResultSource,
)
