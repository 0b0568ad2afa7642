package unnamed

/** The failure of the capture request with id captureConfigId. */
class CaptureError(@JvmField val captureConfigId: Int, @JvmField val error: Throwable)
