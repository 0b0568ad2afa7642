package unnamed

/** An operation that puts each node of mapping at its path below path. */
class MergeEvent(tag: EventTag, path: Path, @JvmField val mapping: CompoundMapping) : PendingEvent(2, tag, path) {

    /** At the root, the child's part of the mapping: an overwrite when it names the child itself, none when it names nothing there. */
    override fun find(name: ChildKey): PendingEvent? {
        val at = path as Path
        if (!at.isEmpty()) {
            return if (at.getFront() == name) MergeEvent(tag as EventTag, at.getValue(), mapping) else null
        }
        val child = mapping.entries.child(name)
        return when {
            child.value != null -> OverwriteEvent(tag as EventTag, Path.EMPTY, child.value as FieldVisibility)
            child.isEmpty() -> null
            else -> MergeEvent(tag as EventTag, Path.EMPTY, CompoundMapping(child))
        }
    }
}
