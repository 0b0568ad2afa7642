package unnamed

/** Writes a map snapshot to the store [id] names. */
interface MapWriter {
    fun write(id: Any?, snapshot: Any?, option: Any?)
}
