package unnamed

/** Handles one map entry on behalf of a [Disposable]. */
fun interface EntryHandler {
    fun handleEntry(disposable: Disposable, entry: Map.Entry<*, *>)
}
