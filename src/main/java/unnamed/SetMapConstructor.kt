package unnamed

import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentSkipListMap

/** Makes an empty collection by kind: 23 a LinkedHashSet, 24 a ConcurrentSkipListMap, 25 a LinkedHashMap. */
class SetMapConstructor(@JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = when (kind) {
        23 -> LinkedHashSet<Any?>()
        24 -> ConcurrentSkipListMap<Any?, Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }
}
