package unnamed

/**
 * Tags views: under [timestampTagId] with the time they were stamped, and clears [clearTagId].
 * -1 turns either tag off.
 */
class ViewTagStamper(@JvmField val timestampTagId: Int, @JvmField val clearTagId: Int)
