package unnamed

/** Another name the code gives AddressListAdapter. */
typealias PlacePredictionAdapter = AddressListAdapter
