package unnamed

/** Another name the code gives Camera2CameraControlImpl.CaptureResultListener. */
typealias CaptureCallback = androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
