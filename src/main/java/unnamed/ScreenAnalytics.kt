package unnamed

import android.util.Log

/** Stand-in for the analytics service, which this build has not: a screen's events go to the log. */
class ScreenAnalytics {
    fun logEvent(name: String) {
        Log.d("Analytics", name)
    }
}
