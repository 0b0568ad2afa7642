package unnamed

/** Something pending that can be called off. */
interface Cancellable {
    fun cancel()
}
