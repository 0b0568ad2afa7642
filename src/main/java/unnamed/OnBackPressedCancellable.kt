/*
 * Detaches an OnBackCallback from its OnBackPressedDispatcher when cancelled. The callback is
 * removed from the dispatcher's b and, if it is the dispatcher's c, gets handleOnBackCancelled. It
 * then drops this cancellable and runs its enabledChangedCallback once before clearing it.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

class OnBackPressedCancellable(
    private val onBackPressedDispatcher: OnBackPressedDispatcher,
    private val onBackPressedCallback: OnBackCallback
) :
    Cancellable {
    override fun cancel() {
        onBackPressedDispatcher.b.remove(onBackPressedCallback)
        if (onBackPressedDispatcher.c == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            onBackPressedDispatcher.c = null
        }
        onBackPressedCallback.removeCancellable(this)
        if (onBackPressedCallback.enabledChangedCallback != null) {
            onBackPressedCallback.enabledChangedCallback?.invoke()
            onBackPressedCallback.enabledChangedCallback = null
        }
    }
}
