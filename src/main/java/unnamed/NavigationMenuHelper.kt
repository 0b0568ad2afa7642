package unnamed

import androidx.navigation.NavDestination

/** Matches menu items against navigation destinations. */
object NavigationMenuHelper {
    /** True when [destination] or one of its parents has the id [id]. */
    fun containsId(id: Int, destination: NavDestination): Boolean = destination.containsId(id)
}
