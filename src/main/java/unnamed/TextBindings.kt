package unnamed

/** The name RegisterFragmentBinding gives the text binding adapters. */
typealias TextBindings = BindingAdapters
