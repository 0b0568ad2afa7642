package unnamed

/**
 * Follows one picture [request] through capture: [captureCompleter] is set when the image has been
 * captured, [markComplete] ends the request once its final result is in. An [aborted] request
 * delivers nothing more.
 */
class CaptureRequestCallback(@JvmField val request: PictureRequest) {
    @JvmField
    var aborted = false

    @JvmField
    val captureCompleter = FutureSignal()

    @JvmField
    val completeCompleter = FutureSignal()

    /** Completes the request; a request completes once only. */
    fun markComplete() {
        Checks.checkState("The callback can only complete once.", !completeCompleter.future.isDone)
        completeCompleter.set()
    }
}
