package unnamed

/** What a ProviderSourceFactory is made from (ViewModelFactoryLambda2 kind 6). */
interface ProviderSource
