/*
 * Keeps a NavigationView's checked menu items in step with the current navigation destination,
 * holding the view only weakly.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.FloatingWindow as FloatingDestination
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener as DestinationChangedListener
import androidx.navigation.NavDestination

import com.google.android.material.navigation.NavigationView

import java.lang.ref.WeakReference

public class NavViewDestinationListener(
    public val viewRef: WeakReference<NavigationView>,
    public val navController: NavController
) : DestinationChangedListener {
    public override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        destinationArguments: Bundle?
    ) {
        val view = viewRef.get()
        // Once the view has been collected, the listener unregisters itself, so later destination
        // changes no longer reach it.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        // Floating destinations, such as dialogs, leave the current checks as they are.
        if (destination is FloatingDestination) {
            return
        }
        val menu = view.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            // Each item is checked or unchecked by NavigationMenuHelper.containsId for its id and
            // the destination.
            item.isChecked = NavigationMenuHelper.containsId(item.itemId, destination)
        }
    }
}
