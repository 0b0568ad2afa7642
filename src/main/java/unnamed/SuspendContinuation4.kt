/*
 * Holds the suspended state of SuspendTask.execute. On resumption it stores the result, sets the
 * top bit of label, and calls execute again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation4(
    @JvmField val outer: SuspendTask,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var savedTask: SuspendTask? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return outer.execute(null, this)
    }
}
