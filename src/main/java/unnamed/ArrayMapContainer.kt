package unnamed

/** A map stored by index, as its entry and collection iterators read and change it. */
abstract class ArrayMapContainer {
    abstract val entryCount: Int

    abstract fun keyAt(index: Int): Any?

    abstract fun valueAt(index: Int): Any?

    abstract fun setValueAt(index: Int, value: Any?): Any?

    abstract fun removeAt(index: Int)
}
