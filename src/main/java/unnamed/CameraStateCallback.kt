package unnamed

import android.hardware.camera2.CameraDevice

/** Reacts to camera device errors for camera: schedules a reopen through a ReopenTask. */
class CameraStateCallback(@JvmField val camera: CameraDeviceManager) {
    private var reopenTask: ReopenTask? = null

    /** A camera held by another client is opened by force. */
    fun shouldForceOpen(): Boolean = camera.errorCode == CameraDevice.StateCallback.ERROR_CAMERA_IN_USE

    /** Cancels any earlier reopen and queues a new one on the camera's executor. */
    fun scheduleReopen() {
        reopenTask?.cancelled = true
        val task = ReopenTask(this)
        reopenTask = task
        camera.state = CameraStates.REOPENING
        camera.executor.execute(TaskRunnable(task, 5))
    }
}
