package unnamed

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutComponent
import java.util.LinkedHashMap
import java.util.concurrent.Executor as WindowLayoutExecutor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps one tracker per activity, registered once with the component and shared by all of that
 * activity's callbacks. The second map finds a callback's activity for removal.
 */
class WindowLayoutAdapter(
    val windowLayoutComponent: WindowLayoutComponent
) : WindowLayoutRegistry {

    /**
     * Guards both maps, so adding and removing listeners never interleave.
     */
    val lock = ReentrantLock()

    val activityConsumers: LinkedHashMap<Activity, WindowLayoutTracker> = LinkedHashMap()
    val callbackActivities: LinkedHashMap<Any, Activity> = LinkedHashMap()

    override fun removeListener(callback: LayoutInfoCallback) {
        lock.withLock {
            val activity = callbackActivities[callback] ?: return
            val tracker = activityConsumers[activity] ?: return

            tracker.removeListener(callback)
            callbackActivities.remove(callback)

            // If the tracker is empty, we want to remove the registration as it only keeps references
            // that need to be cleared.
            if (tracker.isEmpty) {
                windowLayoutComponent.removeWindowLayoutInfoListener(tracker)
                activityConsumers.remove(activity)
            }
        }
    }

    override fun addListener(
        activity: Activity,
        executor: WindowLayoutExecutor,
        callback: LayoutInfoConsumer
    ) {
        lock.withLock {
            val tracker = activityConsumers[activity]
            when {
                // The activity already has a listener, so we can use it.
                tracker != null -> {
                    tracker.addListener(callback)
                    callbackActivities[callback] = activity
                }
                // No consumers were registered for the activity, so let's register a new consumer.
                else -> {
                    val newTracker = WindowLayoutTracker(activity)
                    activityConsumers[activity] = newTracker
                    callbackActivities[callback] = activity

                    // Add a callback that will notify consumers when the info is dispatched.
                    newTracker.addListener(callback)
                    // The callback is added before registration, so it is already in the tracker
                    // when the first layout info is dispatched.
                    windowLayoutComponent.addWindowLayoutInfoListener(
                        activity,
                        newTracker
                    )
                }
            }
        }
    }
}
