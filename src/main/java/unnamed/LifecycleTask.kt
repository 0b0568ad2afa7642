package unnamed

import android.app.Application

/**
 * A step of an activity relaunch, posted to the main thread. Kind 2 hands the token being
 * recreated to the RecreateCheckCallbacks; kind 3 unregisters those callbacks from the application.
 */
class LifecycleTask(
    val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (first as RecreateCheckCallbacks).currentlyRecreatingToken = second
            else -> (first as Application).unregisterActivityLifecycleCallbacks(
                second as Application.ActivityLifecycleCallbacks
            )
        }
    }
}
