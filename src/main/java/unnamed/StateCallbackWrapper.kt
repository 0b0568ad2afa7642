package unnamed

import android.hardware.camera2.CameraCaptureSession

/** Passes a capture session's state events on to [wrapped]. */
class StateCallbackWrapper(@JvmField val wrapped: CameraCaptureSession.StateCallback)
