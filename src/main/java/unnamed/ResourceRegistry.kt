package unnamed

/** Resources by key, each released when the registry is done; entries is null when there are none. */
class ResourceRegistry {
    interface Entry {
        fun release()
    }

    @JvmField
    var entries: MutableMap<Any, Entry>? = null
}
