package unnamed

/** Another name the code gives NavHostFragment, for its findNavController(fragment). */
typealias FragmentNavigation = androidx.navigation.fragment.NavHostFragment
