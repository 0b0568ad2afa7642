package unnamed

import java.util.TreeMap

/** A node of the database tree: a leaf value or a node with children. Iterating it gives its children in key order. */
interface FieldVisibility : Iterable<ChildEntry> {
    fun isLeaf(): Boolean

    fun isEmpty(): Boolean

    /** The key of the child before childKey in key order, or null when it is the first. */
    fun predecessorKey(childKey: ChildKey): ChildKey?

    /** The node as text for a hash, in the given hash version. */
    fun hashRepresentation(version: Int): String

    /** The child under name, or the empty node when there is none. */
    fun getChild(name: ChildKey?): FieldVisibility = EmptyNode.INSTANCE

    fun hasChild(name: ChildKey?): Boolean = !getChild(name).isEmpty()

    /** The child under name that a filter of child data reads (the empty node when there is none). */
    fun lookup(name: ChildKey?): FieldVisibility = getChild(name)

    /** The node at path below this one (the empty node when nothing is there). */
    fun getValue(path: Path): FieldVisibility {
        var node: FieldVisibility = this
        for (name in path.names) {
            node = node.getChild(name)
        }
        return node
    }

    /** Whether the whole value is held here: true for a leaf, which has no children left to load. */
    fun isFullyCached(): Boolean = isLeaf()

    fun getPriorityNode(): FieldVisibility = getChild(ChildKey.priorityKey)

    /** A copy with child name replaced by node (removed when node is empty). A leaf becomes a node with children. */
    fun withChild(name: ChildKey, node: FieldVisibility): FieldVisibility {
        val children = TreeMap<ChildKey, FieldVisibility>()
        if (this is ChildrenNode) {
            children.putAll(this.children)
        }
        if (node.isEmpty()) {
            children.remove(name)
        } else {
            children[name] = node
        }
        return ChildrenNode(children)
    }

    /** A copy with the node at path replaced by node; at the empty path node itself. */
    fun withValue(path: Path, node: FieldVisibility): FieldVisibility {
        val front = path.getFront() ?: return node
        return withChild(front, getChild(front).withValue(path.getValue(), node))
    }

    override fun iterator(): Iterator<ChildEntry> = emptyList<ChildEntry>().iterator()
}
