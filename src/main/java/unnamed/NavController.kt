package unnamed

/** Another name the code gives androidx.navigation.NavController. */
typealias NavController = androidx.navigation.NavController
