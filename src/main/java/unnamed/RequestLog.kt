package unnamed

import android.util.Log
import java.util.Locale

/** The request log: lines are formatted with String.format and written only while enabled. */
object RequestLog {
    private const val TAG = "RequestLog"

    @JvmField
    var enabled: Boolean = Log.isLoggable(TAG, Log.VERBOSE)

    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(Locale.US, format, *args))
    }

    @JvmStatic
    fun verbose(format: String, vararg args: Any?) {
        if (enabled) {
            Log.v(TAG, String.format(Locale.US, format, *args))
        }
    }
}
