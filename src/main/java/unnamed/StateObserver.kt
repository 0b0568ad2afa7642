package unnamed

/** Told of each state change. */
interface StateObserver {
    fun onStateChanged(change: StateChange)
}
