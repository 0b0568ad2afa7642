package unnamed

import java.util.concurrent.Executor

/** Runs work on an executor and counts what has been handed to it and not yet run (count, guarded by lock). */
class PendingDispatcher(private val executor: Executor) {
    @JvmField
    val lock: Any = Any()
    @JvmField
    var count: Int = 0

    fun dispatch(dispatchable: Dispatchable) {
        executor.execute {
            try {
                dispatchable.run()
            } finally {
                synchronized(lock) {
                    count--
                }
            }
        }
    }
}
