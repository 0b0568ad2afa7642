/*
 * Registers lifecycle callbacks on the given activity, so they receive only that activity's
 * lifecycle events.
 */
package unnamed

import android.app.Activity
import android.app.Application

object ActivityLifecycleHelper {

    @JvmStatic
    fun registerCallback(
        activity: Activity,
        callback: Application.ActivityLifecycleCallbacks
    ) {
        activity.registerActivityLifecycleCallbacks(callback)
    }
}
