package unnamed

/** An item held in an [ItemRegistry]. */
interface RegistryItem
