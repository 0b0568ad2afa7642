/*
 * Forwards each lifecycle event to observer and keeps currentState in step. Both lateinit fields
 * must be set before the first onStateChanged call, or reading them throws. Example: ON_RESUME
 * from STARTED dispatches while STARTED is held, then stores RESUMED.
 */
package unnamed

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleEventObserver as LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventDispatcher
{
    lateinit var currentState: LifecycleState

    lateinit var observer: LifecycleObserver

    fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent)
    {
        val targetState = event.targetState
        val state = currentState
        // Dispatch while holding the lower of the two states, then settle on the target
        currentState = if (targetState.compareTo(state) < 0) targetState else state
        observer.onStateChanged(source, event)
        currentState = targetState
    }
}
