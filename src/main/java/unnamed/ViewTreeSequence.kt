package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.ViewGroupChildIterator as ViewGroupIterator

// Yields the view itself, then all views below it when it is a ViewGroup
fun viewTreeSequence(view: View): Sequence<View> = sequence {
    yield(view)

    if (view is ViewGroup) {
        // The sequence builder yields descendants lazily, only as it is iterated.
        for (child in IteratorSequence(ViewGroupIterator(view))) {
            yieldAll(viewTreeSequence(child))
        }
    }
}
