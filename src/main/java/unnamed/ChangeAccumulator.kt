package unnamed

/**
 * Collects the child changes of one operation, one per child: a later change to a child is
 * folded into the earlier one. A removal's node is the data removed. kind 1: a view's changes.
 */
class ChangeAccumulator(@JvmField val kind: Int) {
    @JvmField
    val changes: LinkedHashMap<ChildKey, Change> = LinkedHashMap()

    fun track(change: Change) {
        val name = change.name ?: return
        val earlier = changes[name]
        if (earlier == null) {
            changes[name] = change
            return
        }
        // Added then removed is no change; removed then added, or any two changes, is one change
        // from the first old data to the last new data (added then changed stays an addition).
        when {
            earlier.kind == 1 && change.kind == 2 -> changes.remove(name)
            earlier.kind == 1 -> changes[name] = Change(1, change.node, name, null, null)
            change.kind == 2 -> changes[name] = Change(2, earlier.oldNode, name, null, null)
            else -> changes[name] = Change(3, change.node, name, null, if (earlier.kind == 2) earlier.node else earlier.oldNode)
        }
    }
}
