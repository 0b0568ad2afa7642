package unnamed

import com.google.gson.internal.ObjectConstructor
import java.util.TreeMap
import java.util.TreeSet

/** Makes an empty collection by kind: 23 a TreeSet, 24 an ArrayList, 25 a TreeMap. */
class ExtensionRegistry(@JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = when (kind) {
        23 -> TreeSet<Any?>()
        25 -> TreeMap<Any?, Any?>()
        else -> ArrayList<Any?>()
    }
}
