/*
 * Returns true only when the controller's backStackMap, read through LibraryMembers, has no entry
 * under the given destination's id.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DestinationFilterLambda(private val navController: NavController, private val caseIndex: Int) : Lambda<Boolean>(1),
    Function1<NavDestination, Boolean> {

    override fun invoke(node: NavDestination): Boolean {

        when (caseIndex) {
            // Either caseIndex runs the same test: with the map {7→"a"}, a destination with id 7
            // yields false and one with id 8 yields true.
            0 -> return (LibraryMembers.get(navController, "backStackMap") as Map<*, *>).containsKey(node.id)==false
            else -> return (LibraryMembers.get(navController, "backStackMap") as Map<*, *>).containsKey(node.id)==false
        }
    }
}
