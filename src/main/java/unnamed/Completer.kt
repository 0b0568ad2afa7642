package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Another name the code gives CallbackToFutureAdapter.Completer. */
typealias Completer = CallbackToFutureAdapter.Completer<Any?>
