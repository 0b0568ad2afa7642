/*
 * Handles lifecycle events for one of three kinds of owner, chosen by kind. Kind 0 treats owner as
 * a fragment navigator: when a fragment is destroyed, it finds the last in-progress transition
 * whose id equals the fragment tag and marks it complete. Kind 1 treats owner as a NavController:
 * it records the event's target state as the host state and, once a graph is present, forwards the
 * event to every back stack entry. Any other kind sets a StartedTracker's started flag on start
 * and clears it on stop.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleEventObserver as LifecycleEventListener
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator as FragmentContainerNavigator

/**
 * Lifecycle observer shared by several owners; [kind] selects how an event is handled for [owner].
 */
internal class LifecycleDispatcher(
  private val owner: Any,
  private val kind: Int
): LifecycleEventListener {

  override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
    when (kind) {
      0 -> {
        owner as FragmentContainerNavigator

        if (event == LifecycleEvent.ON_DESTROY) {
          val fragment = source as Fragment

          val eventStore = LibraryMembers.call(owner, "getState") as NavigatorState
          val entry = eventStore.transitionsInProgress.value.lastOrNull { entry ->
            entry.id == fragment.tag
          }

          if (entry != null) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
              // Debug only: builds the string forms of the entry and its fragment
              entry.toString()
              source.toString()
            }
            eventStore.markTransitionComplete(entry)
          }
        }
      }
      1 -> {
        owner as NavController

        LibraryMembers.set(owner, "hostLifecycleState", event.targetState)
        LibraryMembers.get(owner, "_graph")?.let {
          // Iterates over a copy, so entries added or removed while handling the event do not
          // disturb the loop.
          for (entry in (LibraryMembers.get(owner, "backQueue") as List<*>).toList()) {
            (entry as NavBackStackEntry).handleLifecycleEvent(event)
          }
        }
      }
      else -> {
        owner as StartedTracker

        if (event == LifecycleEvent.ON_START) {
          owner.started = true
        } else if (event == LifecycleEvent.ON_STOP) {
          owner.started = false
        }
      }
    }
  }
}
