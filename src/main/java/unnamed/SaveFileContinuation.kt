/*
 * Holds the suspended state of a FileBackedStore.save call: the store, the file and the streams
 * kept across suspension, the last result and the label. invokeSuspend stores the result, sets
 * label's sign bit and re-enters save with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveFileContinuation(
    @JvmField val store: FileBackedStore,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedStore: FileBackedStore? = null
    @JvmField
    var file: File? = null
    @JvmField
    var outputStream: FileOutputStream? = null
    @JvmField
    var openedStream: FileOutputStream? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE

        return this.store.save(null, this)
    }
}
