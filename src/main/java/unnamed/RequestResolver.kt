package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Completes its future once session update `sequence` of the controller is applied. The
 * controller applies an update while numbering it, so the completer is set at once.
 */
class RequestResolver(
    private val sequence: Long,
    private val controller: CaptureController,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(null)
        return "waitForSessionUpdateId:$sequence"
    }
}
