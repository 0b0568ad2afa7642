/*
 * Builds a callback that is run once per navigation back-stack entry. Each call sets the shared
 * visited flag, cuts the slice of `entries` from the shared `startIndex` through the given entry,
 * and hands that slice to the navigator's "addEntryToBackStack" through `LibraryMembers.call`,
 * along with the entry, its destination and `args`. Because `startIndex` is shared between calls,
 * each slice starts where the previous one ended.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry as EventFactory
import kotlin.jvm.internal.Ref

fun BackStackEntryCollector(
        anyEntryVisited: Ref.BooleanRef,
        entries: ArrayList<EventFactory>,
        startIndex: Ref.IntRef,
        navigator: NavController,
        args: Bundle?
): (EventFactory) -> Unit = { entry ->
                    anyEntryVisited.element = true

                    // Takes the entries from the last taken position up to and including this one
                    val index = entries.indexOf(entry)
                    val entriesBefore: List<EventFactory> =
                            if (index != -1) {
                                // Example: with startIndex 0 and the entry at index 2, the slice
                                // covers indexes 0, 1 and 2, and startIndex moves to 3. The next
                                // entry found at index 4 then gets indexes 3 and 4.
                                entries.subList(startIndex.element, index + 1)
                                        .also {
                                            startIndex.element = index + 1
                                        }
                            } else {
                                // An entry that is not in the list gets an empty slice and leaves
                                // startIndex where it was.
                                emptyList()
                            }
                    LibraryMembers.call(navigator, "addEntryToBackStack", entry.destination, args, entry, entriesBefore)

}
