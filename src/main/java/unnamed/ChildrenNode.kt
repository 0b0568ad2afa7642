package unnamed

import java.util.SortedMap
import java.util.TreeMap

/** A node with children, kept in key order. */
class ChildrenNode(@JvmField val children: SortedMap<ChildKey, FieldVisibility> = TreeMap()) : FieldVisibility {

    override fun isLeaf(): Boolean = false

    override fun isEmpty(): Boolean = children.isEmpty()

    override fun getChild(name: ChildKey?): FieldVisibility = (if (name == null) null else children[name]) ?: EmptyNode.INSTANCE

    override fun iterator(): Iterator<ChildEntry> = children.entries.map { ChildEntry(it.key, it.value) }.iterator()

    override fun predecessorKey(childKey: ChildKey): ChildKey? {
        val before = children.headMap(childKey)
        return if (before.isEmpty()) null else before.lastKey()
    }

    /** Hands each child to visitor in key order; the priority child only when includePriority. */
    fun forEachChild(visitor: ChildHashVisitor, includePriority: Boolean) {
        for ((key, node) in children) {
            if (includePriority || key != ChildKey.priorityKey) {
                visitor.visitChild(key, node)
            }
        }
    }

    /** Each child as "key:(hash)", in key order. */
    override fun hashRepresentation(version: Int): String =
        children.entries.joinToString(",") { (key, node) -> key.key + ":(" + node.hashRepresentation(version) + ")" }

    override fun equals(other: Any?): Boolean = other is ChildrenNode && other.children == children

    override fun hashCode(): Int = children.hashCode()

    override fun toString(): String = children.toString()
}
