package unnamed

/** Another name the code gives CameraCaptureCallback. */
typealias SessionCallback = androidx.camera.core.impl.CameraCaptureCallback
