/*
 * A LongIterator holding an index. nextLong raises index by one before throwing
 * NullPointerException, and hasNext throws it directly; the rollback path runs only for
 * ArrayIndexOutOfBoundsException.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.LongIterator

// This iterator has no backing array, so every access fails.
class LongArrayIterator : LongIterator() {

    var index = 0

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    public override fun nextLong(): Long {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            --index
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }
}
