/*
 * Acts as the continuation frame for awaitClose: invokeSuspend stores the resume result, sets the
 * sign bit of label with Integer.MIN_VALUE while keeping its lower bits, and calls awaitClose
 * again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function0

class CoroutineStateMachine(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var block: Function0<Any?>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return awaitClose(null, null, this)
    }
}
