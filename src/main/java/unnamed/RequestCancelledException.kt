package unnamed

/** A surface request was cancelled before it was fulfilled. */
class RequestCancelledException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
