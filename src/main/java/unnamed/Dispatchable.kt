package unnamed

/** Work that a PendingDispatcher runs. */
interface Dispatchable : Runnable
