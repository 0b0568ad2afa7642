package unnamed

/** Asks for a result for the text s (a search query or a token), by its own means. */
interface TaskHandler {
    fun onRequest(s: String)
}
