package unnamed

/** Tells whether work may run now. */
interface ExecutionState {
    val isReady: Boolean
}
