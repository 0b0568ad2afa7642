package unnamed

/** Another name the code gives the injected view-model factory, UseCaseStateHolder. */
typealias ViewModelFactoryProvider = UseCaseStateHolder
