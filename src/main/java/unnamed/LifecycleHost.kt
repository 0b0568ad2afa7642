package unnamed

/** Another name the code gives LifecycleOwner. */
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
