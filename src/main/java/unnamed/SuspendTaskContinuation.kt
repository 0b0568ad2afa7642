/*
 * Keeps the state of a suspended SuspendTask.run call, with a ProducerScope held in stateHolder.
 * invokeSuspend stores the result, sets label's top bit and calls run again with a null first
 * argument and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ProducerScope

class SuspendTaskContinuation(
    @JvmField val owner: SuspendTask,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var stateHolder: ProducerScope<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.run(null, this)
    }
}
