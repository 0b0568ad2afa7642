/*
 * Each platform BackEvent is wrapped in a new SwipeBackEvent before it is handed on, while invoke
 * and cancel carry no event, so their handlers take no argument.
 */
package unnamed

import android.window.BackEvent
import android.window.OnBackAnimationCallback

/** Platform back callback that hands each step of the back gesture to its handler. */
class BackCallbackAdapter(
    private val onBackStarted: (SwipeBackEvent) -> Unit,
    private val onBackProgressed: (SwipeBackEvent) -> Unit,
    private val onBackInvoked: () -> Unit,
    private val onBackCancelled: () -> Unit
) : OnBackAnimationCallback {
    override fun onBackStarted(backEvent: BackEvent) {
        onBackStarted(SwipeBackEvent(backEvent))
    }

    override fun onBackProgressed(backEvent: BackEvent) {
        onBackProgressed(SwipeBackEvent(backEvent))
    }

    override fun onBackInvoked() {
        // The explicit invoke is needed, since a bare onBackInvoked() would call this override
        // itself and recurse.
        onBackInvoked.invoke()
    }

    override fun onBackCancelled() {
        onBackCancelled.invoke()
    }
}
