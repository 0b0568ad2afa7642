package unnamed

/** Pending entries by key. */
interface EntryMap {
    val values: Collection<PendingEntry>
}
