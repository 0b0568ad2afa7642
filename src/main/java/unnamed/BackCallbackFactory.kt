/*
 * Builds a platform OnBackInvokedCallback by passing four back-gesture lambdas, for start,
 * progress, invoke and cancel, to BackCallbackAdapter.
 */
package unnamed

import android.window.OnBackInvokedCallback
import unnamed.SwipeBackEvent as BackEventInfo

object BackCallbackFactory {

    fun createCallback(
        onBackStarted: (BackEventInfo) -> Unit,
        onBackProgressed: (BackEventInfo) -> Unit,
        onBackInvoked: () -> Unit,
        onBackCancelled: () -> Unit
    ): OnBackInvokedCallback = BackCallbackAdapter(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled)
}
