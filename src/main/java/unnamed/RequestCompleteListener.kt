package unnamed

/**
 * Hears how a NetworkRequest ended: finishRequest when no usable answer came, deliverResponse
 * with the answer. Listeners that wait on a future keep its completer; the others hold none, and
 * setting one on them throws.
 */
interface RequestCompleteListener {
    fun finishRequest(request: NetworkRequest) {}

    fun deliverResponse(request: NetworkRequest, response: RequestResult) {}

    var completer: CompleterValue?
        get() = null
        set(value) = throw UnsupportedOperationException("This listener keeps no completer")
}
