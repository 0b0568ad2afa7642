package unnamed

/** The user's writes not yet confirmed by the server, oldest first: each a node put at a path. */
class VersionTag {
    @JvmField
    val writes: ArrayList<Pair<Path, FieldVisibility>> = ArrayList()

    fun addWrite(path: Path, node: FieldVisibility) {
        writes.add(Pair(path, node))
    }

    /** The write that covers all of path (the newest at or above it), as the node at path; null when none does. */
    fun shadowingWrite(path: Path): FieldVisibility? {
        var found: FieldVisibility? = null
        for ((at, node) in writes) {
            if (at.contains(path)) {
                found = node.getValue(at.pathTo(path))
            } else if (found != null && path.contains(at)) {
                found = found.withValue(path.pathTo(at), node)
            }
        }
        return found
    }

    /**
     * The node at path as the user sees it: serverNode (empty when null) with every write in
     * order put over it, except those in excludes. includeHidden changes nothing: every write
     * here is one the user sees.
     */
    fun getCompleteNode(path: Path, serverNode: FieldVisibility?, excludes: List<*>, includeHidden: Boolean): FieldVisibility {
        var node: FieldVisibility = serverNode ?: EmptyNode.INSTANCE
        for (write in writes) {
            if (excludes.contains(write)) {
                continue
            }
            val (at, written) = write
            if (at.contains(path)) {
                node = written.getValue(at.pathTo(path))
            } else if (path.contains(at)) {
                node = node.withValue(path.pathTo(at), written)
            }
        }
        return node
    }
}
