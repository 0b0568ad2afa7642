package unnamed

/** A capture request failed. */
class CaptureException(message: String?, cause: Throwable?) : Exception(message, cause)
