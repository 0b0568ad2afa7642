package unnamed

/** Receives a text. */
interface TextConsumer {
    fun consume(text: String?)
}
