package unnamed

/** The drivers a geo query shows, each with the listener attached to its record. */
class DriverMap {
    @JvmField
    val listeners: MutableMap<String, Any?> = HashMap()
}
