package unnamed

/** A store that can no longer be used, for [error]. */
class FailedState(@JvmField val error: Throwable) : StoreState()
