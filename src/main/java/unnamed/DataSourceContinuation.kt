/*
 * Keeps the state of a suspended DataSource.load call between resumptions. invokeSuspend stores
 * the incoming result, sets label's top bit and re-enters load with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataSourceContinuation(@JvmField val owner: DataSource, completion: ContinuationImpl?) : ContinuationImpl(
    completion
) {
    @JvmField
    var source: DataSource? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.load(this)
    }
}
