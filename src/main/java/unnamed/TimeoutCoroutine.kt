/*
 * A Runnable continuation that, when run, cancels its coroutine with a TimeoutCancellation naming
 * the limit, and adds that limit to its debug name.
 */
package unnamed

import kotlin.coroutines.Continuation

class TimeoutCoroutine<U, in T: U>(
    @JvmField val time: Long,
    uCont: Continuation<U>
) : ResumeContinuation<T>(uCont, uCont.context), Runnable {

    override fun run() {
        DelayResolver.delayOf(context)
        val message = "Timed out waiting for $time ms"
        // The message carries the limit in milliseconds. For example, 5000 gives "Timed out
        // waiting for 5000 ms".
        cancelCoroutine(TimeoutCancellation(message, this))
    }

    override fun nameString(): String = super.nameString() + "(timeMillis=$time)"
}
