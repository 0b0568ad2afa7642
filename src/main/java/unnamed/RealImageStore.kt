package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Runs image tasks on executor until closed; a failed task's callback gets the failure. */
class RealImageStore(@JvmField val executor: Executor) {
    @JvmField
    val closed = AtomicBoolean(false)

    fun submit(task: Runnable, callback: ExecutorCallback) {
        if (closed.get()) {
            callback.onFailure(IllegalStateException("closed"))
            return
        }
        executor.execute {
            try {
                task.run()
            } catch (e: RuntimeException) {
                callback.onFailure(e)
            }
        }
    }

    fun close() {
        closed.set(true)
    }
}
