package unnamed

import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.Lambda

class BackEventCallback constructor(
    private val dispatcher: OnBackPressedDispatcher,
    private val action: Int,
): Lambda<Unit>(1), Function1<SwipeBackEvent, Unit> {
    override fun invoke(backEvent: SwipeBackEvent) {
        // Action 0 starts the gesture, and any other value is treated as progress.
        when (action) {
            // Back gesture started: remember the topmost enabled callback and notify it
            0 -> {
                // The last enabled callback is the most recently added one, and it takes
                // precedence.
                dispatcher.inFlightCallback = dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                // When no callback is enabled, this is null and nothing is notified.
                dispatcher.inFlightCallback?.handleOnBackStarted(backEvent)
            }
            // Back gesture progressed: notify the topmost enabled callback
            else -> dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }?.handleOnBackProgressed(backEvent)
        }
    }
}
