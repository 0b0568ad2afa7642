package unnamed

/** Another name the code gives NavHostFragment, for its findNavController(fragment). */
typealias NavigationUtils = androidx.navigation.fragment.NavHostFragment
