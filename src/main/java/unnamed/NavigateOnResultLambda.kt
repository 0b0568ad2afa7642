/*
 * Marks the shared handled flag, then calls the controller's addEntryToBackStack with the
 * destination, the arguments, the received entry and an empty list.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry as EventFactory
import androidx.navigation.NavDestination as Destination
import kotlin.jvm.internal.Ref

class NavigateOnResultLambda(
    val handled: Ref.BooleanRef,
    val navController: NavController,
    val destination: Destination,
    val args: Bundle
) : Function1<EventFactory, Unit> {

    override fun invoke(entry: EventFactory) {
        handled.element = true
        LibraryMembers.call(navController, "addEntryToBackStack", destination, args, entry, listOf<EventFactory>())
    }
}
