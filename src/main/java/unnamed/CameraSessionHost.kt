package unnamed

/** A camera control whose session capture callbacks are kept in [callbackRegistry]. */
class CameraSessionHost(@JvmField val callbackRegistry: CaptureCallbackRegistry)
