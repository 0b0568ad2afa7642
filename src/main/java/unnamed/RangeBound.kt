package unnamed

/** One end of a range, at position. */
class RangeBound(@JvmField val position: Int)
