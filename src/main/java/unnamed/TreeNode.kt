package unnamed

/**
 * A node of an unchangeable sorted tree. Changes give a new tree and leave this one as it was; an
 * empty tree is a node whose [isEmpty] is true.
 */
interface TreeNode {
    fun leftChild(): TreeNode
    fun rightChild(): TreeNode

    /** The node with the smallest key, or this node when the tree is empty. */
    fun minNode(): TreeNode

    /** The node with the largest key, or this node when the tree is empty. */
    fun maxNode(): TreeNode

    /** Visits every entry in key order. */
    fun traverse(visitor: NodeVisitor)

    fun size(): Int
    fun getKey(): Any?
    fun getValue(): Any?
    fun isEmpty(): Boolean

    /** A tree that also holds [key] with [value], replacing an equal key. */
    fun newTree(key: Any?, value: Iterable<*>?, comparator: Comparator<*>?): TreeNode

    /** A tree without [key]. */
    fun withComparator(key: Any?, comparator: Comparator<*>?): TreeNode

    /** This tree limited to the keys between [left] and [right]. */
    fun withRange(depth: Int, left: Range, right: Range): TreeNode
}
