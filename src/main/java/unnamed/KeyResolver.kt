package unnamed

/** Keeps a view's children sorted by index and records each child that changes. Every child passes. */
class KeyResolver(@JvmField val index: NodeIndex) {

    /** map with child name set to child (removed when empty); affected and source tell where the change came from. */
    fun update(map: StateMap, name: ChildKey, child: FieldVisibility, affected: Path, source: IncludedLayouts, accumulator: ChangeAccumulator): StateMap {
        val old = map.node.getChild(name)
        track(name, old, child, accumulator)
        return StateMap(map.node.withChild(name, child), map.ordering)
    }

    /** updated in place of map, with a change recorded for every child that differs. */
    fun replaceRoot(map: StateMap, updated: StateMap, accumulator: ChangeAccumulator): StateMap {
        val names = LinkedHashSet<ChildKey>()
        for (entry in map.node) {
            names.add(entry.name)
        }
        for (entry in updated.node) {
            names.add(entry.name)
        }
        for (name in names) {
            track(name, map.node.getChild(name), updated.node.getChild(name), accumulator)
        }
        return updated
    }

    /** The ordering a new map of children is sorted by. */
    fun newStore(): NodeIndex = index

    /** Whether maps made here hold only part of the data: never, as no child is dropped. */
    fun getStatus(): Boolean = false

    private fun track(name: ChildKey, old: FieldVisibility, new: FieldVisibility, accumulator: ChangeAccumulator) {
        when {
            old.isEmpty() && !new.isEmpty() -> accumulator.track(Change(1, StateMap(new, index), name, null, null))
            !old.isEmpty() && new.isEmpty() -> accumulator.track(Change(2, StateMap(old, index), name, null, null))
            old != new -> accumulator.track(Change(3, StateMap(new, index), name, null, StateMap(old, index)))
        }
    }
}
