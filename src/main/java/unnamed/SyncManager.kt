package unnamed

import android.util.Log

/** Keeps the writes sent to the server until they are answered. */
class SyncManager {
    /** The writes not answered yet, by write id. */
    @JvmField
    val pendingWrites = LinkedHashMap<Long, Any?>()

    companion object {
        /** Logs a failed write (verb names it); a null error logs nothing. */
        @JvmStatic
        fun logWriteError(manager: SyncManager, verb: String, path: Any?, error: RequestError?) {
            if (error != null) {
                Log.w("SyncManager", "$verb at $path failed: $error")
            }
        }

        /** The write writeId is answered: it stops being pending, whatever the outcome. */
        @JvmStatic
        fun finishWrite(manager: SyncManager, writeId: Long, path: Any?, error: RequestError?) {
            synchronized(manager) {
                manager.pendingWrites.remove(writeId)
            }
        }
    }
}
