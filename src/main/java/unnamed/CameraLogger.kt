package unnamed

import android.util.Log

/** Debug logging for the camera code, written only when the tag is loggable at DEBUG. */
object CameraLogger {
    @JvmStatic
    fun debug(tag: String, message: String = "") {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message)
        }
    }
}
