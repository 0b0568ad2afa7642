package unnamed

/**
 * Attaches the completer of a future being made, and returns a label for the future in debug
 * output. Callers name the method in two ways; implementers override one of them, and each passes
 * on to the other.
 */
interface SurfaceCallback {
    fun setResultFuture(result: CompleterValue): Any? = complete(result)

    fun complete(completer: CompleterValue): Any? = setResultFuture(completer)
}
