package unnamed

/**
 * Suspend function object over source; any call with a non-empty source throws instead of
 * returning.
 */
class CollectListCoroutine(private val source: List<Any?>, private val target: ArrayList<Any?>) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        for (element in source) {
            // A non-null element fails the cast and a null one fails the check call,
            // so only an empty source completes.
            if (element != null) throw ClassCastException()
            val matches: Boolean = throw NullPointerException()
            if (matches) {
                target.add(CollectedItem(1, null))
                throw NullPointerException()
            }
        }
        // With an empty source the argument comes back unchanged.
        return value
    }
}
