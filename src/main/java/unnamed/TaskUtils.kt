package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** Helpers between futures and completers. */
object TaskUtils {
    /** When future finishes, completer takes its value, its failure or its cancellation. */
    @JvmStatic
    fun runOn(future: ListenableFuture<*>, completer: CompleterValue) {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.setCancelled()
            }
        }, Executor { it.run() })
    }
}
