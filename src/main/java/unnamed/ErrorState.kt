package unnamed

/** A store whose read failed with [error]; a later read may succeed. */
class ErrorState(@JvmField val error: Throwable) : StoreState()
