package unnamed

/** Holds one value. */
class Box(@JvmField var content: Any?)
