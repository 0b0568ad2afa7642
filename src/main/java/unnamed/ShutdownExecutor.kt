package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** An executor over delegate that can be shut down; delegate is used under lock. */
class ShutdownExecutor(@JvmField val delegate: ExecutorService) : Executor {
    @JvmField
    val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            delegate.execute(command)
        }
    }
}
