package unnamed

/**
 * Values gathered from Value sources: until values exists, the sources wait in pending;
 * afterwards each new source's value goes straight into values.
 */
class PendingList {
    @JvmField
    val pending: MutableSet<Value> = HashSet()

    @JvmField
    var values: MutableSet<Any?>? = null
}
