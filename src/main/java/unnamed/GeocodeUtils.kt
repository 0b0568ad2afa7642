package unnamed

/** Another name the code gives AppUtils, for its geocodeAddress. */
typealias GeocodeUtils = AppUtils
