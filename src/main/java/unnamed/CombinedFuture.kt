package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A future of a list of results, set through the completer it is given once ([CallbackAdapter]). */
class CombinedFuture {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<*>? = null
}
