package unnamed

import androidx.camera.core.ImageInfo

/** Image info that carries the capture result it was made from. */
interface CaptureResultImageInfo : ImageInfo {
    val captureResult: CaptureResultSource
}
