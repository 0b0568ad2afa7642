package unnamed

/** Writes data to a store's backing file. */
interface DataStoreWriter {
    suspend fun writeData(newData: Any?)
}
