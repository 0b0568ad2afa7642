package unnamed

/** The header row at the top of a navigation menu list ([NavigationAdapter] kind 0). */
class SubheaderItem
