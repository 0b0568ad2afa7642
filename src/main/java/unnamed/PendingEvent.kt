package unnamed

/**
 * An event waiting to be handed to its listeners by an [EventDispatcher]. As an operation on the
 * cache, kind says what it does (1 overwrite, 2 merge, 3 acknowledged user write, 4 listen
 * complete), tag (an [EventTag]) where it comes from and path (a [Path]) where it applies.
 */
open class PendingEvent() {
    @JvmField
    var kind: Int = 0

    @JvmField
    var tag: Any? = null

    @JvmField
    var path: Any? = null

    constructor(kind: Int, tag: Any?, path: Any?) : this() {
        this.kind = kind
        this.tag = tag
        this.path = path
    }

    /**
     * The same operation seen from child name: at the root it applies to every child, below it
     * only to the child its path starts with (null for any other).
     */
    open fun find(name: ChildKey): PendingEvent? {
        val at = path as Path
        return when {
            at.isEmpty() -> PendingEvent(kind, tag, Path.EMPTY)
            at.getFront() == name -> PendingEvent(kind, tag, at.getValue())
            else -> null
        }
    }
}
