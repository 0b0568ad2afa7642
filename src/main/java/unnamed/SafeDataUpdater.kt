/*
 * Serializes changes to a shared value held in Ref cells. Each caller suspends on the mutex, and
 * the whole check, transform and write happen inside it. Once initializationComplete is set, every
 * call throws.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex as CoroutineLock

class SafeDataUpdater(
    val updateLock: CoroutineLock,
    val initializationComplete: Ref.BooleanRef,
    val currentData: Ref.ObjectRef<Any?>,
    val writer: DataStoreWriter
) {

    // runs the transform under the lock and writes the result only when it changed
    suspend fun updateData(transform: DataTransform): Any? {
        updateLock.lock()
        try {
            if (initializationComplete.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform(currentData.element)
            // Changes are detected by equals. currentData changes only after writeData returns, so
            // a throwing write keeps the old value, and the finally block still releases the lock.
            if (newData != currentData.element) {
                writer.writeData(newData)
                currentData.element = newData
            }
            return currentData.element
        } finally {
            updateLock.unlock(null)
        }
    }
}
