package unnamed

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

/** Makes an empty collection by kind: 24 an ArrayDeque, 25 a ConcurrentHashMap, 26 a LinkedTreeMap (string keys). */
class QueueFactory(@JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = when (kind) {
        24 -> ArrayDeque<Any?>()
        25 -> ConcurrentHashMap<Any?, Any?>()
        else -> LinkedTreeMap<String, Any?>()
    }
}
