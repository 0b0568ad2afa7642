package unnamed

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class FragmentLifecycleLambda(private val owner: FragmentContainerNavigator, private val fragment: Fragment, private val argument: EventFactory) : Lambda<Unit>(1), Function1<tV?, Unit> {
    override fun invoke(lifecycleOwner: tV?) {
        var found = false
        // A fragment whose tag has a pending operation gets no observer.
        for (pair in owner.pendingOperations) {
            if (pair.first == fragment.tag) {
                found = true
                break
            }
        }
        if (lifecycleOwner != null && !found) {
            val lifecycle: kV = fragment.viewLifecycleOwner.lifecycle
            // The observer is added only once the view lifecycle is at least CREATED.
            if ((lifecycle as androidx.lifecycle.a).d.compareTo(iV.CREATED) >= 0) {
                lifecycle.a(owner.observerFactory(argument))
            }
        }
    }
}
