package unnamed

/** A listener that is queued and then told of its event through dispatch. */
interface QueuedListener {
    fun dispatch(argument: Any?)
}
