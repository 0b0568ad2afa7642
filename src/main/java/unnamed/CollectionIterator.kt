package unnamed

import androidx.collection.ArraySet
import androidx.collection.SimpleArrayMap

class CollectionIterator : MutableIterator<Any?> {
    /**
     * Snapshot of the element count at construction; only remove() below keeps it in step.
     */
    @JvmField
    var size: Int

    @JvmField
    var index = 0

    @JvmField
    var canRemove = false

    @JvmField
    var source: Any?

    @JvmField
    var type: Int

    private constructor(i: Int, type: Int, source: Any?) {
        size = i
        this.type = type
        this.source = source
    }

    /**
     * Creates an iterator over the given map; [type] selects which per-index accessor is used.
     */
    constructor(collection: SimpleArrayMap<Any?, Any?>, type: Int) : this(collection.size(), type, collection)
    constructor(length: Int) : this(length, 0, null)
    constructor(collection: ArraySet<Any?>) : this(collection.size, 2, collection)

    /** @return an element as part of the [Iterator] sequence.
     */
    override operator fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        // type 0 yields keys, 1 values, anything else elements of an ArraySet.
        val element: Any? = if (type == 0) {
            val map = (source as SimpleArrayMap<Any?, Any?>)
            map.keyAt(index)
        } else if (type == 1) {
            val map = (source as SimpleArrayMap<Any?, Any?>)
            map.valueAt(index)
        } else {
            val map = (source as ArraySet<Any?>)
            map.valueAt(index)
        }
        index++
        canRemove = true
        return element
    }

    /** @return `true` if there is more items in the underlying collection.
     */
    override fun hasNext(): Boolean {
        return index < size
    }

    /** Remove the last item returned by [next].  */
    override fun remove() {
        check(canRemove) { "Call next() before removing an element." }
        // Step back so the element that shifts into the removed slot comes next: with size 3,
        // after one next() index is 1, remove leaves index 0 and size 2.
        index--
        if (type == 0) {
            val map = (source as SimpleArrayMap<Any?, Any?>)
            map.removeAt(index)
        } else if (type == 1) {
            val map = (source as SimpleArrayMap<Any?, Any?>)
            map.removeAt(index)
        } else {
            val map = (source as ArraySet<Any?>)
            map.removeAt(index)
        }
        size--
        canRemove = false
    }
}
