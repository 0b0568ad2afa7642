package unnamed

/** Where a store's data comes from. */
interface DataSource {
    /** Loads the data as it stands now. */
    suspend fun load(): Any?
}
