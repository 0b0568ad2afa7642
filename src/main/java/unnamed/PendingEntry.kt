package unnamed

/** An entry waiting for work that can be cancelled. */
interface PendingEntry {
    fun cancel()
}
