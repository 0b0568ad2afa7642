package unnamed

/** Made lazily from its [source] (ViewModelFactoryLambda2 kind 6). */
class ProviderSourceFactory(@JvmField val source: ProviderSource)
