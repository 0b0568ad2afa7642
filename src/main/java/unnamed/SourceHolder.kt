package unnamed

/** Holds the [DataSource] that a store loads its data from. */
interface SourceHolder {
    val source: DataSource
}
