package unnamed

/** Another name the code gives AddressCallback. */
typealias ResultCallback2 = AddressCallback
