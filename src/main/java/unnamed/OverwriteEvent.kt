/*
 * Narrows an overwrite to child name: the root yields node.getChild(name) at the empty path; a
 * leading name keeps node and drops that name; else null.
 */
package unnamed

/** An operation that puts node at path. */
class OverwriteEvent(tag: EventTag, path: Path, @JvmField val node: FieldVisibility) : PendingEvent(1, tag, path) {

    override fun find(name: ChildKey): PendingEvent? {
        val at = path as Path
        return when {
            at.isEmpty() -> OverwriteEvent(tag as EventTag, Path.EMPTY, node.getChild(name))
            at.getFront() == name -> OverwriteEvent(tag as EventTag, at.getValue(), node)
            else -> null
        }
    }
}
