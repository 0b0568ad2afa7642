package unnamed

/** A node that holds one value and no children. */
class LeafNode(@JvmField val value: Any) : FieldVisibility {

    override fun isLeaf(): Boolean = true

    override fun isEmpty(): Boolean = false

    override fun predecessorKey(childKey: ChildKey): ChildKey? = null

    /**
     * The value as it enters a hash: its type then its value ("number:1", "string:a", "boolean:true").
     * Version 2 writes strings as they are, version 1 quotes them.
     */
    override fun hashRepresentation(version: Int): String = when (value) {
        is String -> if (version == 2) "string:$value" else "string:\"$value\""
        is Boolean -> "boolean:$value"
        is Number -> "number:$value"
        else -> "string:$value"
    }

    override fun equals(other: Any?): Boolean = other is LeafNode && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
