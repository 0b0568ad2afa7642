package unnamed

/** A divider row of a navigation menu list, with its own top and bottom padding. */
class SeparatorItem(@JvmField val paddingTop: Int, @JvmField val paddingBottom: Int)
