package unnamed

/**
 * How one service method builds its HTTP request: holds retrofit's request factory of the method
 * (a class that retrofit keeps to its own package, so it is held as it is).
 */
class RequestBuilderFactory(@JvmField val factory: Any)
