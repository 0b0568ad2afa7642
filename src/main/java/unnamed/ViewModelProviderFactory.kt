package unnamed

/** Another name the code gives ViewModelProvider: `ViewModelProviderFactory(owner, factory).get(X::class.java)`. */
typealias ViewModelProviderFactory = androidx.lifecycle.ViewModelProvider
