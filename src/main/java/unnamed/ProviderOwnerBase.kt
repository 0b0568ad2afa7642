package unnamed

/** Takes a ProviderFactory after it is built (see initAction, which attaches it on demand). */
interface ProviderOwnerBase {
    fun attach(factory: ProviderFactory)
}
