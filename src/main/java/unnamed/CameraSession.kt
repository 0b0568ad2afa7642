package unnamed

/** A capture session; controller is reset when the session ends. */
class CameraSession(@JvmField val controller: Controller) {
    interface Controller {
        fun reset()
    }
}
