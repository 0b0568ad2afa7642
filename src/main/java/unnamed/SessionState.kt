package unnamed

/** Whether a capture session was closed. */
class SessionState {
    @JvmField
    var closed = false
}
