package unnamed

/** One query's view of the cache: query, its current cache and the holder that applies operations to it. */
class QueryView(@JvmField val query: QueryContext, @JvmField var cache: ViewCache, @JvmField val holder: DynamicHolder) {

    /**
     * The events for changes, in the order listeners get them: removals, additions, changes, then
     * the value, each kind in the order the changes came. eventMap is the data they were made
     * from; registration names one listener to raise them for (null for all).
     */
    fun applyChanges(changes: List<*>, eventMap: StateMap, registration: Any?): ArrayList<Any?> {
        val events = ArrayList<Any?>()
        for (kind in intArrayOf(2, 1, 3, 5)) {
            for (change in changes) {
                if ((change as Change).kind == kind) {
                    events.add(change)
                }
            }
        }
        return events
    }
}
