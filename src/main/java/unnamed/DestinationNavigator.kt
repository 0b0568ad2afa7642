package unnamed

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

/** The navigator that a destination belongs to, whatever kind of destination it makes. */
typealias DestinationNavigator = Navigator<out NavDestination>
