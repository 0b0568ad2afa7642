package unnamed

/** Another name the code gives ContextCompat. */
typealias ContextResources = androidx.core.content.ContextCompat
