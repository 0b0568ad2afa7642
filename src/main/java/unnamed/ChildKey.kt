package unnamed

/** The key of one child in the database tree. */
class ChildKey(@JvmField val key: String) : Comparable<ChildKey> {

    override fun compareTo(other: ChildKey): Int = key.compareTo(other.key)

    override fun equals(other: Any?): Boolean = other is ChildKey && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = key

    companion object {
        /** The key under which a node keeps its priority. */
        @JvmField
        val priorityKey = ChildKey(".priority")

        /** The key with no text: a path segment that names no child. */
        @JvmField
        val EMPTY = ChildKey("")
    }
}
