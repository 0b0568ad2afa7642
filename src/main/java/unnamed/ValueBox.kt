package unnamed

/** A box whose value may be set later. */
class ValueBox(@JvmField var value: Any?)
