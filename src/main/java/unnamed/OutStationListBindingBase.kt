package unnamed

/** The name the region list screen gives the binding of outstation_list_fragment. */
typealias OutStationListBindingBase = OutStationSearchBase
