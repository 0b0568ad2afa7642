package unnamed

/** Capture requests submitted together, with the state of the session they were sent on. */
class RequestBundle(@JvmField val state: Any?, @JvmField val requests: Any?)
