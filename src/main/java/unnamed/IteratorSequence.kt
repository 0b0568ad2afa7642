package unnamed

/** A sequence over one iterator; it can be iterated only once. */
class IteratorSequence<T>(private val iterator: Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator
}
