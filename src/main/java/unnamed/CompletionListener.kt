package unnamed

/** Hears that a request finished: a null status means success, else status and reason tell why not. */
interface CompletionListener {
    fun onComplete(s: String?, e: String?)
}
