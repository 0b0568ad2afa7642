package unnamed

/** One capture request, by id. */
class CaptureRequestInfo(@JvmField val requestId: Int)
