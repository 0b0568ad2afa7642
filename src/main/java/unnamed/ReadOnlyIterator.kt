/*
 * Walks a List (kind 0), an Array (kind 1, the single-argument constructor's default) or a
 * SlotArray (any other kind) with one shared index, reading without removing anything.
 */
package unnamed

import java.util.NoSuchElementException

class ReadOnlyIterator(val source: Any, val kind: Int) :
        Iterator<Any?> {

    var index = 0

    constructor(array: Array<Any>) : this(array, 1) {}

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as List<*>).size
        1 -> index < (source as Array<*>).size
        else -> index < (source as SlotArray).size()
    }

    override fun next(): Any? = when (kind) {
        0 -> {
            if (hasNext()) (source as List<*>)[index++] else throw NoSuchElementException()
        }
        1 -> {
            try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // index++ has already advanced before the out-of-range read throws, so this step
                // restores it before NoSuchElementException is raised.
                index--
                throw NoSuchElementException(e.message)
            }
        }
        else -> (source as SlotArray)[index++]
    }

}
