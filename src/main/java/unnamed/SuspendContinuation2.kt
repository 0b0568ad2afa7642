/*
 * Continuation for the emitter's suspending emit. On resume it stores the result, flags the label
 * and calls emit again with itself, so emit picks up from the state saved in these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation2(emitter: SuspendEmitter, completion: ContinuationImpl?) : ContinuationImpl(
    completion
) {
    private val owner: SuspendEmitter = emitter

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells emit that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }

    var result: Result<Any?> = Result.success(null)
    var label = 0
    var argument: Any? = null
}
