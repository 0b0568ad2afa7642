package unnamed

import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A call whose callbacks run on executor; everything else is delegate's. */
class ExecutorCall(@JvmField val executor: Executor, @JvmField val delegate: Call<Any?>) : Call<Any?> {

    /** The callback is wrapped so that delegate's answer is handed over on executor. */
    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(SharedWorker(0, callback, this))
    }

    override fun execute(): Response<Any?> = delegate.execute()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<Any?> = ExecutorCall(executor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
