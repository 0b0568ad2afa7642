package unnamed

/** The latest record of each driver near the rider, by driver key. */
class DriversRegistry {
    @JvmField
    val drivers: MutableMap<String, Any?> = LinkedHashMap()

    fun updateDriver(key: String, value: Any?) {
        drivers[key] = value
    }

    fun removeDriver(key: String) {
        drivers.remove(key)
    }
}
