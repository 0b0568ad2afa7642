package unnamed

/**
 * A tree node holding one entry, with the keys below it on the [left] and the keys above it on
 * the [right]. Every change builds new nodes along the path and shares the rest.
 */
class ValueNode(
    private val key: Any?,
    private val value: Iterable<*>?,
    private val left: TreeNode,
    private val right: TreeNode,
) : TreeNode {

    override fun leftChild(): TreeNode = left
    override fun rightChild(): TreeNode = right
    override fun minNode(): TreeNode = if (left.isEmpty()) this else left.minNode()
    override fun maxNode(): TreeNode = if (right.isEmpty()) this else right.maxNode()

    override fun traverse(visitor: NodeVisitor) {
        left.traverse(visitor)
        visitor.visit(key, value)
        right.traverse(visitor)
    }

    override fun size(): Int = left.size() + 1 + right.size()
    override fun getKey(): Any? = key
    override fun getValue(): Any? = value
    override fun isEmpty(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    private fun compare(comparator: Comparator<*>?, a: Any?, b: Any?): Int =
        (comparator as Comparator<Any?>).compare(a, b)

    override fun newTree(key: Any?, value: Iterable<*>?, comparator: Comparator<*>?): TreeNode {
        val order = compare(comparator, key, this.key)
        return when {
            order < 0 -> ValueNode(this.key, this.value, left.newTree(key, value, comparator), right)
            order > 0 -> ValueNode(this.key, this.value, left, right.newTree(key, value, comparator))
            else -> ValueNode(key, value, left, right)
        }
    }

    override fun withComparator(key: Any?, comparator: Comparator<*>?): TreeNode {
        val order = compare(comparator, key, this.key)
        return when {
            order < 0 -> ValueNode(this.key, value, left.withComparator(key, comparator), right)
            order > 0 -> ValueNode(this.key, value, left, right.withComparator(key, comparator))
            left.isEmpty() -> right
            right.isEmpty() -> left
            else -> {
                // The smallest entry on the right takes this node's place.
                val next = right.minNode()
                ValueNode(
                    next.getKey(),
                    next.getValue() as Iterable<*>?,
                    left,
                    right.withComparator(next.getKey(), comparator),
                )
            }
        }
    }

    override fun withRange(depth: Int, left: Range, right: Range): TreeNode {
        val inside = left.contains(key) && right.contains(key)
        val lower = this.left.withRange(depth + 1, left, right)
        val upper = this.right.withRange(depth + 1, left, right)
        if (inside) return ValueNode(key, value, lower, upper)
        // This entry is outside: the kept entries of both sides are joined without it.
        var joined = lower
        upper.traverse { k, v -> joined = joined.joinAbove(k, v) }
        return joined
    }

    private fun TreeNode.joinAbove(key: Any?, value: Any?): TreeNode =
        if (isEmpty()) ValueNode(key, value as Iterable<*>?, this, this)
        else ValueNode(getKey(), getValue() as Iterable<*>?, leftChild(), rightChild().joinAbove(key, value))
}
