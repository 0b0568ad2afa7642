/*
 * Presents an enum constant array as a read-only, serializable EnumEntries list, using each
 * constant's ordinal as its array position so that membership and index lookups cost one slot
 * read.
 */
package unnamed

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

/**
 * A list wrapping an array.
 */
class EnumArrayEntries<T : Enum<T>>(
    val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override operator fun contains(element: T): Boolean {
        // Check by identity
        val ordinal = element.ordinal
        // The slot at the ordinal must hold this exact constant: ordinal 2 in a five-element array
        // passes the range check, and then identity decides.
        return ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element
    }

    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element)
            return ordinal
        return -1
    }

    /**
     * indexOf only ever looks at the one slot at the ordinal, so no later match can exist.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
