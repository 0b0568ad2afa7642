/*
 * Resumes one cancellable continuation from either a Retrofit call callback or a Play services
 * Task completion, turning each outcome into a success, a failure or a cancellation.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation as Continuation2
import retrofit2.Call
import retrofit2.Callback as Call2
import retrofit2.HttpException as BaseException
import retrofit2.Response as ResponseEvent

class ContinuationCallback(val continuation: Continuation2<Any?>) : Call2<Any?>, OnCompleteListener<Any?> {
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call<Any?>, response: ResponseEvent<Any?>) {
        val raw = response.raw()
        // Success follows the raw OkHttp response, so any non-2xx status resumes with an
        // HttpException wrapping the response instead of its body.
        if (raw.isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(BaseException(response)))
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first, then cancellation; only a task with neither has its
        // result read.
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
    }
}
