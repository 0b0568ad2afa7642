package unnamed

/** Another name the code gives ContextCompat. */
typealias ActivityStarter = androidx.core.content.ContextCompat
