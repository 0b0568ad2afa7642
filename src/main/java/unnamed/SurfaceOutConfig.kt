package unnamed

/** An output surface of a processing node; target is its use case bits (CameraEffect targets). */
class SurfaceOutConfig(@JvmField val target: Int)
