package unnamed

/** A capture in progress and the listener told of its result. */
class PendingCapture {
    @JvmField
    var listener: Any? = null
}
