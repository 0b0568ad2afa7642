package unnamed

/** Turns the current data into the data to store. */
typealias DataTransform = suspend (Any?) -> Any?
