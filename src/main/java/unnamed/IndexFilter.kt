package unnamed

/** A listener registered on a query: which change types it takes, and the event it gets for one. */
interface IndexFilter {
    fun respondsTo(eventType: Int): Boolean

    fun createEvent(change: IndexedNode, query: QueryContext): Any?
}
