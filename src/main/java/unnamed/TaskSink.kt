package unnamed

/** Takes the completer of a future it is to finish. */
interface TaskSink {
    fun attach(completer: CompleterValue)
}
