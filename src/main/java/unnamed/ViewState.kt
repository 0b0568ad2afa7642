package unnamed

/**
 * One side of a view's cache: state the node with its ordering, complete whether the whole node
 * is known, filtered whether the node holds only what a query lets through.
 */
class ViewState(@JvmField val state: StateMap, @JvmField val complete: Boolean, @JvmField val filtered: Boolean) {

    /** Whether the child under name is known: all of it is when complete and unfiltered, else the children held. */
    fun contains(name: ChildKey?): Boolean =
        complete && !filtered || name != null && state.node.hasChild(name)

    /** Whether the data at path is known; at the root only a complete, unfiltered node is. */
    fun contains(path: Path): Boolean =
        if (path.isEmpty()) complete && !filtered else contains(path.getFront())
}
