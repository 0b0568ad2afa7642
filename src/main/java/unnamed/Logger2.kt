package unnamed

import android.util.Log

/** Camera log lines; the callers pass only the tag, so a line carries the tag and its level. */
object Logger2 {
    @JvmStatic
    fun logWarning(tag: String) {
        Log.w(tag, "")
    }

    @JvmStatic
    fun logError(tag: String) {
        Log.e(tag, "")
    }
}
