package unnamed

/** A child node with its key. */
class ChildEntry(@JvmField val name: ChildKey, @JvmField val node: FieldVisibility) {

    override fun equals(other: Any?): Boolean = other is ChildEntry && other.name == name && other.node == node

    override fun hashCode(): Int = 31 * name.hashCode() + node.hashCode()
}
