@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState(
    val owner: CollectorAdapter<*>, continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    // Held unboxed, so the stored value is null until the first resume
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit so emit can tell this re-entry from a fresh call; the low bits keep
        // the saved label.
        label = label or Int.MIN_VALUE
        // Passing null with this continuation makes emit resume from its saved label.
        return owner.emit(null, this)
    }
}
