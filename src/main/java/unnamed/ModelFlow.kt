package unnamed

/** A stream a [CompositeModel] reads from. */
interface ModelFlow
