package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches an activity that is being recreated. Where the platform destroys it without stopping it,
 * the stop is queued by hand once it pauses, so its onStop still runs.
 */
class RecreateCheckCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    /** The token of the activity while its relaunch is under way. */
    @JvmField
    var currentlyRecreatingToken: Any? = null

    private var activity: Activity? = activity
    private val activityHash = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) {
            started = true
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        if (destroyed && !stopQueued && !started && queueStop(activity)) {
            stopQueued = true
            currentlyRecreatingToken = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }

    /** Queues performStopActivity for activity if it is the one being recreated. */
    private fun queueStop(activity: Activity): Boolean {
        try {
            val token = ActivityRelauncher.tokenField.get(activity)
            if (token !== currentlyRecreatingToken || activity.hashCode() != activityHash) {
                return false
            }
            val activityThread = ActivityRelauncher.mainThreadField.get(activity)
            ActivityRelauncher.mainHandler.postAtFrontOfQueue {
                try {
                    val stop3 = ActivityRelauncher.performStopActivity3Params
                    if (stop3 != null) {
                        stop3.invoke(activityThread, token, false, "AppCompat recreation")
                    } else {
                        ActivityRelauncher.performStopActivity2Params?.invoke(activityThread, token, false)
                    }
                } catch (e: Throwable) {
                    // The stop is only a help; the relaunch goes on without it.
                }
            }
            return true
        } catch (e: Throwable) {
            return false
        }
    }
}
