/*
 * One shared comparator sorting children by name alone; every KeyIndex counts as equal to every
 * other, with hash 37.
 */
package unnamed

/** Orders children by their keys alone. */
class KeyIndex private constructor() : NodeIndex() {

    override fun compare(a: ChildEntry, b: ChildEntry): Int = a.name.compareTo(b.name)

    override fun equals(other: Any?): Boolean = other is KeyIndex

    override fun hashCode(): Int = 37

    companion object {
        @JvmField
        val instance = KeyIndex()
    }
}
