/*
 * Holds the suspended state of SafeDataUpdater.updateData between resumptions. invokeSuspend
 * stores the incoming result, sets the sign bit of label and calls updateData again with this
 * object, so that call can pick up from the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendCallContinuation(
        val owner: SafeDataUpdater,
        completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedState3: Any? = null
    var savedRef: Ref.ObjectRef<Any?>? = null
    var savedStep: FileBackedStore? = null

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.updateData(null, this)
    }
}
