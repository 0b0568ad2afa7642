package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The completer of a future (a CallbackToFutureAdapter completer underneath). */
class CompleterValue(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    /** The completer underneath, for a library field that holds one. */
    fun getCompleter(): CallbackToFutureAdapter.Completer<Any?> = completer

    fun set(value: Any?): Boolean = completer.set(value)

    fun setException(t: Throwable): Boolean = completer.setException(t)

    fun setCancelled(): Boolean = completer.setCancelled()
}
