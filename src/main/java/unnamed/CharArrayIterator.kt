package unnamed

import java.util.NoSuchElementException
import kotlin.collections.CharIterator
import kotlin.jvm.internal.Intrinsics

class CharArrayIterator : CharIterator() {
    var index = 0

    // The backing array is gone, so construction always fails the "array" null check.
    init {
        Intrinsics.checkNotNullParameter(null, "array")
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun nextChar(): Char {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restores index so a failed call does not advance the position.
            index--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }
}
