package unnamed

import android.util.Log

/** Debug-level log line under [tag], written when a screen-flash animation has ended. */
object DebugLog {
    fun log(tag: String) {
        Log.d(tag, "animation end")
    }
}
