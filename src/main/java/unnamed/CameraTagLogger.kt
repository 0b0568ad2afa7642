package unnamed

import android.util.Log

/** Camera log lines; the callers pass only the tag, so a line carries the tag and its level. */
object CameraTagLogger {
    @JvmStatic
    fun logWarning(tag: String) {
        Log.w(tag, "")
    }

    @JvmStatic
    fun logError(tag: String) {
        Log.e(tag, "")
    }

    /** Logs a line under tag at an android.util.Log level (3 debug, 4 info, 5 warn, 6 error). */
    @JvmStatic
    fun log(level: Int, tag: String) {
        Log.println(level, tag, "")
    }

    /** The log tag for a class name: its first 23 characters, the most that Log takes on older releases. */
    @JvmStatic
    fun tagFor(name: String): String = if (name.length <= 23) name else name.substring(0, 23)

    /** Logs a debug line under tag. */
    @JvmStatic
    fun debug(tag: String) {
        Log.d(tag, "")
    }

    /** Logs a warning under tag. */
    @JvmStatic
    fun warn(tag: String) {
        Log.w(tag, "")
    }

    /** Logs an error under tag. */
    @JvmStatic
    fun error(tag: String) {
        Log.e(tag, "")
    }
}
