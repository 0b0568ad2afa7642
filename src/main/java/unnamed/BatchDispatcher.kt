package unnamed

/** Gathers items in pending, under lock, and hands them on in batches through dispatch. */
abstract class BatchDispatcher {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = ArrayList<Any?>()

    abstract fun dispatch(items: List<Any?>)
}
