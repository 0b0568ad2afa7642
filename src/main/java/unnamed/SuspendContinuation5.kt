/*
 * Holds the saved state of a suspending call; resuming stores the result, flags label and calls
 * Coroutines.suspendCall again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class SuspendContinuation5(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null
    var stateHolder: CollectorAdapter? = null
    var resultRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low bits, the state number, unchanged.
        label = label or Int.MIN_VALUE

        return Coroutines.suspendCall(null, this)
    }
}
