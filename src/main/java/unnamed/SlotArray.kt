package unnamed

/** A fixed row of slots that ReadOnlyIterator walks by index. */
class SlotArray(private val slots: Array<Any?>) {
    fun size(): Int = slots.size

    operator fun get(index: Int): Any? = slots[index]
}
