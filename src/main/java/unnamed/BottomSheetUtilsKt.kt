/*
 * Finds the bottom sheet behavior above a view and checks whether a destination or any parent
 * graph has an id.
 */
package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavDestination
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal fun View.findBottomSheetBehavior() : BottomSheetBehavior<View>? {
    val lp = layoutParams
    // A view outside a CoordinatorLayout defers to its parent, and the top of the tree yields
    // null.
    if(lp !is CoordinatorLayout.LayoutParams){
        val parent = parent
        return (parent as? View)?.findBottomSheetBehavior()
    }

   var behavior = lp.behavior
    if(behavior is BottomSheetBehavior<*>){
        return (behavior as BottomSheetBehavior<View>?)
    }

    // The search stops at the first coordinator child, even when its behavior is of another kind.
    return null
}

internal fun NavDestination.containsId(id: Int) : Boolean = generateSequence<NavDestination>(this) { it.parent }.any { it.id == id }
