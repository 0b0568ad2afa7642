/*
 * Resume state for FileBackedStore.read: each resume stores the result, sets label's sign bit and
 * calls read again with this same object, whose fields carry the state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.FileInputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileReadContinuation(
    val fileBackedStore: FileBackedStore,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var owner: FileBackedStore? = null
    var stream: FileInputStream? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return fileBackedStore.read(this)
    }

    var result: Any? = null
    var label: Int = 0
}
