package unnamed

/** Another name the code gives androidx.lifecycle.LifecycleOwner. */
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
