package unnamed

/** Another name the code gives NavHostFragment, for its findNavController(fragment). */
typealias NavigationHelper = androidx.navigation.fragment.NavHostFragment
