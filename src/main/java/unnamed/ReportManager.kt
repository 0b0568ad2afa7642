package unnamed

import android.util.Log
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/** The crash reporter's state: internal flags, the crash handler, the current session and its writer. */
class ReportManager {
    /** handlingException is true while an uncaught exception is being handled. */
    class CrashHandler {
        @JvmField
        val handlingException = AtomicBoolean(false)
    }

    /** Writes events into a session; the stand-in writes them to the log. */
    class SessionWriter {
        fun writeNonFatal(
            throwable: Throwable?,
            thread: Thread,
            sessionId: String,
            type: String,
            timestampSeconds: Long,
            includeAllThreads: Boolean,
        ) {
            Log.w("CrashReporter", "$type in session $sessionId at $timestampSeconds on ${thread.name}", throwable)
        }
    }

    @JvmField
    var crashHandler: CrashHandler? = null

    @JvmField
    val sessionWriter = SessionWriter()

    private val sessionId: String? = UUID.randomUUID().toString().replace("-", "")

    private val flags = HashMap<String, Boolean>()

    /** The id of the session events are written to, or null when there is none. */
    fun currentSessionId(): String? = sessionId

    @Synchronized
    fun recordFlag(key: String, value: Boolean) {
        flags[key] = value
    }
}
