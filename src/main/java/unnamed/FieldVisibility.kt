package unnamed

/** A node of the database tree: a leaf value or a node with children. */
interface FieldVisibility {
    fun isLeaf(): Boolean

    fun isEmpty(): Boolean

    /** The key of the child before childKey in key order, or null when it is the first. */
    fun predecessorKey(childKey: ChildKey): ChildKey?

    /** The node as text for a hash, in the given hash version. */
    fun hashRepresentation(version: Int): String
}
