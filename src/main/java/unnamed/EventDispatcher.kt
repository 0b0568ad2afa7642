package unnamed

/** Hands a queued event on to its listeners. */
fun interface EventDispatcher {
    fun dispatch(event: PendingEvent)
}
