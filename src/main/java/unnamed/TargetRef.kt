package unnamed

/** Refers to a target object, with the completion (a TaskCompletionSource) of the work on it, if any. */
class TargetRef(@JvmField val target: Any?, @JvmField val completion: Any?)
