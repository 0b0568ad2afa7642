package unnamed

/** A request queued until the surface processor can serve it. */
interface PendingRequest
