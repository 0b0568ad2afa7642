package unnamed

/** Another name the code gives the injector's map from a view model class to the provider of its instances. */
typealias ProviderMap = Map<Class<*>, javax.inject.Provider<*>>
