package unnamed

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.Lifecycle.State.INITIALIZED
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.Lifecycle.State.STARTED

/**
 * Gets [LifecycleEvent] that is dispatched after passing [this] state, or null if there is none.
 */
internal fun LifecycleState.upFrom(): LifecycleEvent? {
    // No else branch, so a new LifecycleState will not compile until handled here. CREATED gives
    // ON_START, which leads to STARTED.
    return when (this) {
        INITIALIZED -> LifecycleEvent.ON_CREATE
        CREATED -> LifecycleEvent.ON_START
        STARTED -> LifecycleEvent.ON_RESUME
        RESUMED -> null
        DESTROYED -> null
    }
}

/**
 * Gets [LifecycleEvent] that dispatched to reach [this] state
 */
internal fun LifecycleState.upTo(): LifecycleEvent? {
    return when (this) {
        INITIALIZED -> null
        CREATED -> LifecycleEvent.ON_CREATE
        STARTED -> LifecycleEvent.ON_START
        RESUMED -> LifecycleEvent.ON_RESUME
        // DESTROYED is reached by ON_DESTROY moving down, so no upward event leads to it.
        DESTROYED -> null
    }
}

/**
 * Gets [LifecycleEvent] that is dispatched when moving down from [this] state, or null if there is none.
 */
internal fun LifecycleState.downFrom(): LifecycleEvent? {
    return when (this) {
        RESUMED -> LifecycleEvent.ON_PAUSE
        STARTED -> LifecycleEvent.ON_STOP
        CREATED -> LifecycleEvent.ON_DESTROY
        DESTROYED -> null
        INITIALIZED -> null
    }
}
