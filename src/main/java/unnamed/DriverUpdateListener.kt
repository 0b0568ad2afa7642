package unnamed

/** Told about one driver node of the database: its key and its value as JSON ("{}" once it is gone or out of range). */
interface DriverUpdateListener {
    fun updateDriverMarker(updatedId: String?, listnerId: String?)

    /** Takes the marker of the driver with this key off the map. */
    fun removeMarker(key: String)
}
