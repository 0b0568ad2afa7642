package unnamed

/** A captured image could not be processed. */
class ImageProcessingException(message: String, cause: Throwable?) : Exception(message, cause)
