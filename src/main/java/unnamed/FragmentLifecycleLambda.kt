/*
 * Attaches the navigator's fragmentViewObserver, built for argument, to the fragment's view
 * lifecycle once a non-null lifecycle owner arrives. It skips this while a pendingOps entry still
 * carries the fragment's tag.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle as kV
import androidx.lifecycle.Lifecycle.State as iV
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner as tV
import androidx.navigation.NavBackStackEntry as EventFactory
import androidx.navigation.fragment.FragmentNavigator as FragmentContainerNavigator

import kotlin.jvm.internal.Lambda

class FragmentLifecycleLambda(private val owner: FragmentContainerNavigator, private val fragment: Fragment, private val argument: EventFactory) : Lambda<Unit>(1), Function1<tV?, Unit> {
    override fun invoke(lifecycleOwner: tV?) {
        var found = false
        // Only the first element of each pair is compared with the fragment's tag, and the scan
        // stops at the first match.
        for (pair in LibraryMembers.get(owner, "pendingOps") as List<Pair<String, Boolean>>) {
            if (pair.first == fragment.tag) {
                found = true
                break
            }
        }
        if (lifecycleOwner != null && !found) {
            val lifecycle: kV = fragment.viewLifecycleOwner.lifecycle
            // State order runs DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so only CREATED
            // or later passes; an earlier state adds no observer.
            if (lifecycle.currentState.compareTo(iV.CREATED) >= 0) {
                lifecycle.addObserver((LibraryMembers.get(owner, "fragmentViewObserver") as (EventFactory) -> LifecycleEventObserver)(argument))
            }
        }
    }
}
