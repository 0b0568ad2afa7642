/*
 * Returns a new insertion-ordered set holding all current back stack entries plus one more, sized
 * through mapCapacity, which the suppression makes callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.navigation.NavBackStackEntry as EventFactory
import java.util.LinkedHashSet

abstract class SetOperations(value: Int) : Util2(value) {
    companion object {
        @JvmStatic
        fun Set<EventFactory>.plusElement(element: EventFactory): LinkedHashSet<EventFactory> {
            val result = LinkedHashSet<EventFactory>(mapCapacity(size + 1))
            result.addAll(this)
            // An element that is already present leaves the contents unchanged and keeps its
            // original position.
            result.add(element)
            return result
        }
    }
}
