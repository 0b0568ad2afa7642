package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A future whose result is set through the completer it is given once ([CallbackAdapter] kind 3). */
class ChainedFuture {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<*>? = null
}
