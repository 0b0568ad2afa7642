package unnamed

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Writes [markedMap] to [store] when it is marked as changed. [queuedTask] holds the write that is
 * queued, if any.
 */
class MarkedMapWriter(@JvmField val store: StoreHandle, @JvmField val option: Any?, map: KeyMap) {
    @JvmField
    val queuedTask = AtomicReference<Any?>()

    @JvmField
    val markedMap = AtomicMarkableReference(map, false)
}
