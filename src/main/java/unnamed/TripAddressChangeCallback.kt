package unnamed

/** Another name the code gives AddressCallback: it hears the reverse-geocode answer of a trip's new drop point. */
typealias TripAddressChangeCallback = AddressCallback
