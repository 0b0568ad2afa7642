package unnamed

/** The interpolator that a driver marker's move is animated with; LatLngEvaluator moves along a straight line. */
class LatLngInterpolator(val kind: Int) : FontRequestConfig
