package unnamed

/** Holds pending entries and a state that can be updated. */
interface StateController {
    /** The pending entries, or null when there are none. */
    val entries: EntryMap?

    fun update(flag: Boolean)
}
