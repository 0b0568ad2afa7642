/*
 * Scoped coroutine that runs as part of its caller and reports its outcome back through
 * continuation. recoverResult turns the completion state into a Result, and the two hooks differ
 * only in whether that resume goes through the interceptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.recoverResult

open class ResumeContinuation<in T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame
{
    final override val isScopedCoroutine: Boolean get() = true

    // Links this coroutine to the caller's frame for coroutine stack traces when continuation is a
    // stack frame; getStackTraceElement returns null, so this frame adds no element of its own.
    final override val callerFrame: CoroutineStackFrame?
        get() = (continuation as? CoroutineStackFrame)

    final override fun getStackTraceElement(): StackTraceElement? = null

    // Resumes through the continuation's interceptor with cancellation checks. afterResume below
    // resumes in place, without dispatch.
    override fun afterCompletion(state: Any?)
    {
        val intercepted = continuation.intercepted()
        intercepted.resumeCancellableWith(recoverResult(state, continuation))
    }

    override fun afterResume(state: Any?)
    {
        continuation.resumeWith(recoverResult(state, continuation))
    }
}
