package unnamed

/** Another name the code gives androidx.navigation.NavDestination. */
typealias NavDestination = androidx.navigation.NavDestination
