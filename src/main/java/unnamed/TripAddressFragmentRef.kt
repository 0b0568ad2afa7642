package unnamed

/** Marks the change-destination screen, which a tapped place prediction is handed to. */
interface TripAddressFragmentRef : Navigator

/** Another name the code gives TripAddressFragmentRef. */
typealias TripAddressPredictionListener = TripAddressFragmentRef
