package unnamed

import android.hardware.camera2.CameraDevice
import android.util.Log
import java.util.concurrent.Executor

/**
 * The open/close state machine of one camera (states in CameraStates). Its tasks run on executor.
 */
class CameraDeviceManager(
    private val cameraId: String,
    @JvmField val executor: Executor,
) {
    @JvmField
    var state = CameraStates.INITIALIZED

    /** The error the camera device last reported, 0 for none. */
    @JvmField
    var errorCode = 0

    @JvmField
    var configAndCloseRunning = false

    @JvmField
    var configAndClosePending = false

    /** Capture sessions still being released, each with what finishes its release. */
    @JvmField
    val releasingSessions = LinkedHashMap<Any, Any?>()

    @JvmField
    val stateCallback = CameraStateCallback(this)

    fun debugLog(message: String) {
        Log.d("Camera2CameraImpl", "{Camera@$cameraId} $message")
    }

    /** Starts opening the camera; fromRetry tells a retry from a first attempt. */
    fun tryOpenCamera(fromRetry: Boolean) {
        debugLog(if (fromRetry) "Attempting to reopen the camera." else "Attempting to open the camera.")
        state = CameraStates.OPENING
    }

    /** Opens the camera even while another client holds it. */
    fun tryForceOpenCamera(fromRetry: Boolean) {
        debugLog("Attempting to force open the camera.")
        tryOpenCamera(fromRetry)
    }

    /** Ends a close: a releasing camera becomes released, any other goes back to initialized. */
    fun finishClose() {
        state = if (state == CameraStates.RELEASING) CameraStates.RELEASED else CameraStates.INITIALIZED
        errorCode = 0
    }

    /** Drops what is left of the camera once it is released. */
    fun handleReleased() {
        releasingSessions.clear()
        debugLog("Camera released.")
    }

    companion object {
        /** The name of a CameraDevice.StateCallback error code. */
        @JvmStatic
        fun errorName(errorCode: Int): String = when (errorCode) {
            CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "ERROR_CAMERA_IN_USE"
            CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "ERROR_MAX_CAMERAS_IN_USE"
            CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "ERROR_CAMERA_DISABLED"
            CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "ERROR_CAMERA_DEVICE"
            CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}
