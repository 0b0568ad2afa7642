package unnamed

/** A change of state handed to a StateObserver; `state` is the new state. */
class StateChange(@JvmField val state: Any?)
