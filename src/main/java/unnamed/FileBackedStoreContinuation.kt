/*
 * Keeps the state of a suspended FileBackedStore.read call between resumptions. invokeSuspend
 * stores the incoming result, sets label's top bit and re-enters read with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileBackedStoreContinuation(@JvmField val owner: FileBackedStore, completion: ContinuationImpl?) : ContinuationImpl(
    completion
) {
    @JvmField
    var useCase: FileBackedStore? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.read(this)
    }
}
