package unnamed

/**
 * The interpolator a LatLngEvaluator is built with.
 */
interface FontRequestConfig
