package unnamed

/** A location in the database tree: the child names from the root down. */
class Path(names: Array<ChildKey>) {
    @JvmField
    val names: List<ChildKey> = names.toList()

    fun isEmpty(): Boolean = names.isEmpty()

    /** The first name, or null at the root. */
    fun getFront(): ChildKey? = names.firstOrNull()

    /** The path below the first name (the empty path at the root). */
    fun getValue(): Path = if (names.size <= 1) EMPTY else Path(names.subList(1, names.size).toTypedArray())

    /** This path followed by other. */
    fun child(other: Path): Path = Path((names + other.names).toTypedArray())

    /** The path of child name below this path. */
    fun resolve(name: ChildKey): Path = Path((names + name).toTypedArray())

    /** Whether other is this path or lies below it. */
    fun contains(other: Path): Boolean = other.names.size >= names.size && other.names.subList(0, names.size) == names

    /** other taken from this path: the names below this path's end. Needs [contains]. */
    fun pathTo(other: Path): Path = Path(other.names.subList(names.size, other.names.size).toTypedArray())

    override fun equals(other: Any?): Boolean = other is Path && other.names == names

    override fun hashCode(): Int = names.hashCode()

    override fun toString(): String = names.joinToString("/", "/")

    companion object {
        @JvmField
        val EMPTY = Path(arrayOf())
    }
}
