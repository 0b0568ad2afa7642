package unnamed

import androidx.fragment.app.Fragment

/**
 * Lifecycle observer shared by several owners; [kind] selects how an event is handled for [owner].
 */
internal class LifecycleDispatcher(
  private val owner: Any,
  private val kind: Int
): LifecycleEventListener {

  override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
    // kind 0 needs a FragmentContainerNavigator owner, 1 a NavController, and any other value a
    // StartedTracker; a mismatch throws ClassCastException.
    when (kind) {
      0 -> {
        owner as FragmentContainerNavigator

        if (event == LifecycleEvent.ON_DESTROY) {
          val fragment = source as Fragment

          // Takes the most recent event whose tag matches the destroyed fragment.
          val entry = owner.eventStore.events.stateFlow.currentValue.lastOrNull { entry ->
            entry.tag == fragment.tag
          }

          if (entry != null) {
            if (FragmentContainerNavigator.isDebug) {
              // Debug only: builds the string forms of the entry and its fragment
              entry.toString()
              source.toString()
            }
            owner.eventStore.removeEvent(entry)
          }
        }
      }
      1 -> {
        owner as NavController

        owner.lifecycleState = event.targetState
        owner.graph?.let {
          // Iterates a copy of backQueue; nothing happens while graph is null.
          for (entry in owner.backQueue.toList()) {
            entry.state = event.targetState
            entry.refresh()
          }
        }
      }
      else -> {
        owner as StartedTracker

        // Events other than ON_START and ON_STOP leave started unchanged.
        if (event == LifecycleEvent.ON_START) {
          owner.started = true
        } else if (event == LifecycleEvent.ON_STOP) {
          owner.started = false
        }
      }
    }
  }
}
