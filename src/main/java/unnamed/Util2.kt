package unnamed

/** Base of the set helpers (SetOperations), which pass their value through. */
abstract class Util2(value: Int)
