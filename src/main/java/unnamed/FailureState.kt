package unnamed

/** Base of the closed channel states (ClosedWithCause). */
open class FailureState
