package unnamed

/** Another name the code gives ItemComplaintsBinding, a complaint category row. */
typealias RegisterSheetBinding = ItemComplaintsBinding
