package unnamed

/** The name the region click listener gives the region list adapter. */
typealias SearchAdapter = OutStationListAdapter
