/*
 * Keeps the state of a suspended PaymentRepository.fetch call, with savedState and savedResource
 * carried across the suspension. invokeSuspend stores the result, sets label's top bit and
 * re-enters fetch with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentRepositoryContinuation(
    @JvmField val owner: PaymentRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedState: Any? = null

    @JvmField
    var savedResource: Handler2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.fetch(this)
    }
}
