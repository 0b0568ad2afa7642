package unnamed

/** Receives the entries of a [TreeNode], in key order. */
fun interface NodeVisitor {
    fun visit(key: Any?, value: Any?)
}
