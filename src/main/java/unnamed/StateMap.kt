package unnamed

import java.util.TreeSet

/**
 * A node with its children sorted by ordering. The sorted entries are built on demand
 * (ensureIndexed); for key order the node's own order is used, marked by fallbackEntries.
 */
class StateMap(@JvmField val node: FieldVisibility, @JvmField val ordering: NodeIndex) {

    /** Children sorted by an ordering; backingMap is the set itself. */
    class EntrySet(comparator: Comparator<ChildEntry>) {
        private val items = TreeSet(comparator)

        val backingMap: EntrySet
            get() = this

        fun add(entry: ChildEntry) {
            items.add(entry)
        }

        /** The entry before entry in this order, or null when entry is first. */
        fun predecessorOf(entry: ChildEntry): Any? = items.lower(entry)
    }

    private var sorted: EntrySet? = null

    val entries: EntrySet
        get() {
            ensureIndexed()
            return sorted!!
        }

    fun ensureIndexed() {
        if (sorted == null) {
            if (ordering == KeyIndex.instance) {
                sorted = fallbackEntries
            } else {
                val set = EntrySet(ordering)
                if (node is ChildrenNode) {
                    for ((key, child) in node.children) {
                        set.add(ChildEntry(key, child))
                    }
                }
                sorted = set
            }
        }
    }

    companion object {
        /** Stands for "sorted by key": the node is asked directly. */
        @JvmField
        val fallbackEntries = EntrySet(KeyIndex.instance)
    }
}
