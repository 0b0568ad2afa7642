/*
 * Iterator over a SimpleArrayMap that returns itself as the entry on every next(), so key, value,
 * setValue, equals and hashCode read the map at the current index. canRemove is true only between
 * next() and remove(), and outside that window the entry accessors fail. An entry kept after a
 * later next() reflects the new position.
 */
package unnamed

import androidx.collection.SimpleArrayMap
import java.util.NoSuchElementException

class IndexedMapEntryIterator(val container: SimpleArrayMap<Any?, Any?>) : MutableIterator<Any?>, MutableMap.MutableEntry<Any?, Any?> {
    var index = -1
    /**
     * Captured once, so entries added or removed other than through remove() are not seen.
     */
    var lastIndex = container.size() - 1
    var canRemove = false

    override val key: Any?
        get() {
            check(canRemove) { "This container does not support retaining Map.Entry objects" }
            return container.keyAt(index)
        }
    override val value: Any?
        get() {
            check(canRemove) { "This container does not support retaining Map.Entry objects" }
            return container.valueAt(index)
        }

    override fun hasNext(): Boolean = index < lastIndex

    override fun setValue(newValue: Any?): Any? {
        check(canRemove) { "This container does not support retaining Map.Entry objects" }
        return container.setValueAt(index, newValue)
    }

    override fun hashCode(): Int {
        check(canRemove) { "This container does not support retaining Map.Entry objects" }
        val key = container.keyAt(index)
        val value = container.valueAt(index)
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "$key=$value"
    }
    override fun next(): Any  {
        if(!hasNext())throw NoSuchElementException()
        index++
        canRemove = true
        return this
    }
    override fun remove() {
        if (!canRemove) throw IllegalStateException()
        container.removeAt(index)
        // Stepping both back makes the next next() land on the entry that shifted into the freed
        // slot. With size 3, removing at index 0 leaves index -1 and lastIndex 1, so next() yields
        // the old second entry.
        index--
        lastIndex--
        canRemove = false
    }
    override fun equals(other: Any?): Boolean {
        check(canRemove) { "This container does not support retaining Map.Entry objects" }
        if (other !is Map.Entry<*, *>) return false
        return other.key == container.keyAt(index) && other.value == container.valueAt(index)
    }
}
