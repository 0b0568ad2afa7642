package unnamed

/** The items registered by their owners. */
class ItemRegistry {
    @JvmField
    val items: MutableList<RegistryItem> = ArrayList()
}
