package unnamed

import java.util.NoSuchElementException

// The backing array is always null here, so reading from it fails.
class ArrayIntIterator : IntIterator(){
    /**
     * The index advances once per nextInt call, before the throw.
     */
    var index = 0
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }
    override fun nextInt(): Int {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }
}
