package unnamed

object CollectionUtilsKt {
    /** The distinct items, in first-seen order. */
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}
