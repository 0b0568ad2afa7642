/*
 * A DoubleIterator with no values to hand out: both hasNext and nextDouble end by throwing, and
 * nextDouble raises index by one before it throws.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.DoubleIterator

/**
 * Iterator without a backing array: reading from it always fails.
 */
public class DoubleArrayIterator : DoubleIterator() {
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun nextDouble(): Double {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }

    /**
     * Position counter that goes up by one on each nextDouble call.
     */
    public var index: Int = 0
}
