package unnamed

/** A store by its id and the writer that writes to it. */
class StoreHandle(@JvmField val id: Any?, @JvmField val writer: MapWriter)
