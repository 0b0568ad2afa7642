package unnamed

/** Turns the outcome of a request (null error for success) into the events to dispatch. */
interface ResponseHandler {
    fun handle(error: RequestError?): List<Any?>
}
