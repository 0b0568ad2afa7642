package unnamed

import androidx.camera.core.impl.CameraCaptureMetaData
import android.hardware.camera2.CaptureResult as CameraResult

/** The metadata of one camera capture. */
interface CaptureResultSource {
    /** The camera's own result, when there is one. */
    fun getCaptureResult(): CameraResult?

    fun unknownMode(): CameraCaptureMetaData.AfMode
    fun unknownState(): CameraCaptureMetaData.AeState
    fun unknownType(): CameraCaptureMetaData.AfState

    /** The capture's timestamp, -1 when unknown. */
    fun minusOne(): Long
}
