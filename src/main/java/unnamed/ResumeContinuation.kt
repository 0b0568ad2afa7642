package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ResumeContinuation<in T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame
{
    final override fun isScopedCoroutine(): Boolean = true

    // Links the caller's frame for stack traces when the continuation provides one.
    final override val callerFrame: CoroutineStackFrame?
        get() = (continuation as? CoroutineStackFrame)

    // Resumes through the continuation's interceptor with cancellation checks. resumeDirect below
    // resumes in place, without dispatch.
    override fun dispatchResume(state: Any?)
    {
        val intercepted = continuation.intercepted()
        CancellableResume.resumeCancellableWith(ResultWrapper.wrap(state), intercepted)
    }

    override fun resumeDirect(state: Any?)
    {
        continuation.resumeWith(ResultWrapper.wrap(state))
    }
}
