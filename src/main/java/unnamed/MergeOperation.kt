package unnamed

/**
 * The server's answer to a user's write at path: mapping marks the written paths below path (a
 * value at its root: the whole of path), overwrite says the write was refused and is taken back.
 */
class MergeOperation(tag: EventTag, path: Path, @JvmField val mapping: Mapping, @JvmField val overwrite: Boolean) :
    PendingEvent(3, tag, path) {

    override fun find(name: ChildKey): PendingEvent? {
        val at = path as Path
        return when {
            !at.isEmpty() -> if (at.getFront() == name) MergeOperation(tag as EventTag, at.getValue(), mapping, overwrite) else null
            mapping.value != null -> MergeOperation(tag as EventTag, Path.EMPTY, mapping, overwrite)
            else -> MergeOperation(tag as EventTag, Path.EMPTY, mapping.child(name), overwrite)
        }
    }
}
