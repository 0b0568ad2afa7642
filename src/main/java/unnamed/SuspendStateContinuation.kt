/*
 * Resume state for SuspendOwner.collect: each resume stores the result, sets label's sign bit and
 * re-enters collect with this object, whose fields hold the state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class SuspendStateContinuation(
    val this0: SuspendOwner,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var owner: SuspendOwner? = null
    var session: FlowCollector<Any?>? = null
    var request: RequestState? = null
    var response: ResponseState? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        SuspendOwner.collect(this0, null, this)
        // collect's return value is dropped, and the caller is always told the coroutine
        // suspended.
        return COROUTINE_SUSPENDED
    }

    var result: Any? = null
    var label: Int = 0
}
