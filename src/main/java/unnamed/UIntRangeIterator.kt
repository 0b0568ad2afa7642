/*
 * Yields unsigned values from UInt.MAX_VALUE, moving by step until it returns last. A positive
 * step yields an element only when last is UInt.MAX_VALUE.
 */
package unnamed

class UIntRangeIterator(private val last: Int, private val step: Int) : Iterator<UInt> {
    // Unsigned comparison of the first element, UInt.MAX_VALUE, against last.
    private var hasNextValue = (if (step > 0) Integer.compare(Int.MAX_VALUE, Int.MIN_VALUE xor last) <= 0 else Integer.compare(Int.MAX_VALUE, Int.MIN_VALUE xor last) >= 0)
    /**
     * -1 is UInt.MAX_VALUE; an empty range starts at last so next() throws.
     */
    private var nextValue = if (hasNextValue) -1 else last

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): UInt {
        val value = nextValue
        // For example, step -1 and last -3 yield MAX, MAX-1, MAX-2 and then stop.
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue += step
        }
        return value.toUInt()
    }
}
