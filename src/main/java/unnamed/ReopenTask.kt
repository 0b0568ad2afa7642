package unnamed

/** A queued reopen of the camera of owner (a CameraStateCallback); a cancelled one does nothing. */
class ReopenTask(@JvmField val owner: Any) {
    @JvmField
    var cancelled = false
}
