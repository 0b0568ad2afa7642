package unnamed

/** Nodes to write at several paths at once (a merge); entries holds them by path. */
class CompoundMapping(@JvmField val entries: Mapping) {

    /** A copy that also writes node at path. */
    fun withNode(path: Path, node: FieldVisibility): CompoundMapping = CompoundMapping(entries.set(path, node))

    companion object {
        @JvmField
        val EMPTY = CompoundMapping(Mapping.EMPTY)
    }
}
