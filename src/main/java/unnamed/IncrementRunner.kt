package unnamed

/** Counts a piece of work as pending, then dispatches it. */
interface IncrementRunner {
    fun incrementAndRun(dispatchable: Dispatchable)
}
