package unnamed

/** A suspending test of one value, as FlagGatedCollector takes it. */
typealias SuspendPredicate = suspend (Any?) -> Boolean
