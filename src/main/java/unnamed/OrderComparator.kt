/*
 * Orders values by their own compareTo, ascending when direction is 0 and descending for any other
 * value; reversed() returns the shared opposite instance.
 */
package unnamed

class OrderComparator(val direction: Int) : Comparator<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(
        a: Any,
        b: Any
    ): Int {
        // Each argument must implement Comparable, otherwise this cast throws ClassCastException.
        val first = a as Comparable<Any>
        val second = b as Comparable<Any>
        return when (direction) {
            0 -> first.compareTo(second)
            else -> second.compareTo(first)
        }
    }

    override fun reversed(): Comparator<Any> {
        return when (direction) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        @JvmField
        val ASCENDING = OrderComparator(0)

        @JvmField
        val DESCENDING = OrderComparator(1)
    }
}
