package unnamed

/**
 * Forwards each event to one observer; currentState and observer must be set first, or lateinit
 * access throws.
 */
class LifecycleEventDispatcher
{
    lateinit var currentState: LifecycleState

    lateinit var observer: LifecycleObserver

    fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent)
    {
        val targetState = event.getTargetState()
        val state = currentState
        // Dispatch while holding the lower of the two states, then settle on the target
        currentState = if (targetState.compareTo(state) < 0) targetState else state
        observer.onStateChanged(source, event)
        currentState = targetState
    }
}
