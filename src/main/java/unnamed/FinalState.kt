package unnamed

/** The last state of a store: it failed with finalException and serves nothing more. */
class FinalState(@JvmField val finalException: Throwable)
