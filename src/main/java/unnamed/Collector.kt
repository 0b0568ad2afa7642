package unnamed

/** Applies an operation to a part of the cache and gives the events that result. */
interface Collector {
    /** event applied where mapping marks, with filter the cached node there and context the writes seen from there. */
    fun collect(event: PendingEvent, mapping: Mapping, filter: FieldVisibility?, context: ViewCache): ArrayList<Any?>
}
