package unnamed

/** The state of a store that has not been read yet. */
open class ProviderBase : StoreState()
