package unnamed

/** Another name the code gives TripAddressChangeCallback, the listener of AppUtils.sendPost. */
typealias BodyMapper = TripAddressChangeCallback
