package unnamed

/** Extras kept as key-value entries in [map]. */
abstract class BaseExtras {
    val map: MutableMap<Any, Any?> = LinkedHashMap()
}
