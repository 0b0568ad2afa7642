package unnamed

/** Another name the code gives NavHostFragment, for its findNavController(fragment). */
typealias DebugFlags = androidx.navigation.fragment.NavHostFragment
