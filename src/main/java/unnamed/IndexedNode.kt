package unnamed

/**
 * One change to a child of a query's data: eventType says what happened (added, removed,
 * changed, moved, value), indexedNode is the new data and oldIndexedNode the data before, and
 * prevName the key of the sibling before the child (when known).
 */
class IndexedNode(
    @JvmField val eventType: Int,
    @JvmField val indexedNode: StateMap,
    @JvmField val childKey: ChildKey,
    @JvmField val prevName: ChildKey?,
    @JvmField val oldIndexedNode: StateMap?
)
