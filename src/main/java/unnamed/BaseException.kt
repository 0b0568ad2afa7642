package unnamed

/** An exception that carries only a message. */
open class BaseException(message: String?) : Exception(message)
