package unnamed

/**
 * Two parts kept together; kind says what they are. Kind 2, a view's cache: eventCache the
 * [ViewState] the view shows, serverCache the [ViewState] the server sent. Kind 11, the writes
 * seen from a path: path (also eventCache) that [Path], tag (also serverCache) the [VersionTag]
 * holding the writes.
 */
class ViewCache(@JvmField val kind: Int, first: Any?, second: Any?) {
    @JvmField
    val eventCache: Any? = first

    @JvmField
    val serverCache: Any? = second

    @JvmField
    val path: Any? = first

    @JvmField
    val tag: Any? = second

    /** A view's cache: the server node when the server sent all of it, else null. */
    fun getCompleteNode(): FieldVisibility? {
        val server = serverCache as ViewState
        return if (server.complete) server.state.node else null
    }

    /** A view's cache with eventMap shown instead. */
    fun withEventCache(eventMap: StateMap, complete: Boolean, filtered: Boolean): ViewCache =
        ViewCache(kind, ViewState(eventMap, complete, filtered), serverCache)

    /** A view's cache with the server's data replaced. */
    fun withServerCache(serverMap: StateMap, complete: Boolean, filtered: Boolean): ViewCache =
        ViewCache(kind, eventCache, ViewState(serverMap, complete, filtered))

    /** Writes seen from a path: the node the writes put at at (relative to that path), or null when they don't cover it. */
    fun getNodeAt(at: Path): FieldVisibility? = (tag as VersionTag).shadowingWrite((path as Path).child(at))

    /** Writes seen from a path: child name as the user sees it, from the writes over the server's child when that is known; null when neither knows it. */
    fun getChildFor(name: ChildKey, serverState: ViewState): FieldVisibility? {
        val childPath = (path as Path).resolve(name)
        val written = (tag as VersionTag).shadowingWrite(childPath)
        if (written != null) {
            return written
        }
        if (!serverState.contains(name)) {
            return null
        }
        return (tag as VersionTag).getCompleteNode(childPath, serverState.state.node.getChild(name), emptyList<Any?>(), false)
    }

    /** Writes seen from a path: serverNode with the writes at and below the path put over it. */
    fun getRootNode(serverNode: FieldVisibility): FieldVisibility =
        (tag as VersionTag).getCompleteNode(path as Path, serverNode, emptyList<Any?>(), false)
}
