package unnamed

/** A queued retry to open camera. */
class OpenRetryTask(@JvmField val camera: CameraDeviceManager)
