/*
 * Resumes a continuation with the outcome held in the wrapper's current state. The outcome is a
 * failure when getExceptionalResult finds an exception, otherwise a success built from
 * getSuccessfulResult. In undispatched mode, the inner continuation's thread-context elements are
 * installed around the resume and put back afterwards, unless an undispatched completion reports
 * that it will restore them itself.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * True only for the state values 1 and 2; every other integer counts as not active.
 */
fun Int.isActiveState(): Boolean = this == 1 || this == 2

fun <T> ContinuationWrapper2<T>.resumeWithResult(continuation: Continuation<T>, useUndispatchedContinuation: Boolean) {
    val state = ContinuationWrapper2.stateUpdater.get(this)
    val exception = getExceptionalResult(state)
    val result = if (exception != null) {
        Result.failure<T>(exception)
    } else {
        Result.success(getSuccessfulResult<T>(state))
    }
    when {
        useUndispatchedContinuation -> {
            // In this mode the continuation must be a DispatchedContinuation, or the cast throws
            // ClassCastException.
            continuation as DispatchedContinuation<T>
            val context = continuation.continuation.context
            val oldValue = updateThreadContext(context, continuation.countOrElement)
            // When updateThreadContext reports NO_THREAD_ELEMENTS, no undispatched completion is
            // looked up, so the finally block always restores.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                continuation.continuation.resumeWith(result)
            } finally {
                // Restoring in finally puts the thread's context back even when resumeWith throws.
                if (undispatchedCompletion == null || undispatchedCompletion.shouldRestore()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        }
        else -> {
            return continuation.resumeWith(result)
        }
    }
}
