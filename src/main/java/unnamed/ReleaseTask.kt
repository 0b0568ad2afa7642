package unnamed

/** A queued end of the release of camera (a CameraDeviceManager). */
class ReleaseTask(@JvmField val camera: Any)
