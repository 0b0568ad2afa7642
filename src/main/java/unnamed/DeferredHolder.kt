package unnamed

/** Holds a reference (a ValueBox) read later. */
class DeferredHolder(@JvmField val reference: Any?)
