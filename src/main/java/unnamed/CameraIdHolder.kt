package unnamed

/** A camera id, with the kind that the code gives it. */
class CameraIdHolder(@JvmField val cameraId: String, @JvmField val kind: Int)
