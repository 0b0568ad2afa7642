package unnamed

/** Owns items in an [ItemRegistry]. */
interface RegistryOwner
