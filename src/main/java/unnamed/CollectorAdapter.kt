/*
 * Sends each collected value to one effect chosen by kind, casting target to the type that kind
 * expects. Kind 1 animates a fold-aware layout, kind 0 keeps one value and aborts collection, and
 * kind 2 stores a request. Any other kind unwraps a store state. A target of the wrong type fails
 * with ClassCastException on the first emit, and emit never reads owner.
 */
package unnamed

import android.view.animation.PathInterpolator
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager as DelayedTransitions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(val target: Any, val kind: Int) : FlowCollector<Any?> {
    /** What the collection runs under (a Job), when the collector was made with one. */
    var owner: Any? = null

    /**
     * Same as the primary constructor, but also records owner.
     */
    constructor(target: Any, owner: Any?, kind: Int) : this(target, kind) {
        this.owner = owner
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Skipped when the observer has no pendingResult. beginDelayedTransition is called
            // before requestLayout so the 300 ms ChangeBounds animates from the current bounds to
            // those of the next layout pass.
            1 -> {
                value as HardwareFoldingFeature
                val activity = (target as FoldObserver).pendingResult
                if (activity != null) {
                    val layout = activity.target as FoldAwareLayout
                    layout.foldingFeature = value
                    val changeBounds = ChangeBounds()
                    changeBounds.setDuration(300L)
                    changeBounds.setInterpolator(PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f))
                    DelayedTransitions.beginDelayedTransition(layout as ViewGroup, changeBounds)
                    layout.requestLayout()
                }
            }

            // Keeps the value in the shared ref and then throws, passing this adapter along. Only
            // the first emitted value survives, and collection stops there.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw CollectorAbortException(this)
            }

            // Each request overwrites sessionRef, so only the latest one is kept.
            2 -> {
                value as StringRequest
                (target as SettingsStore).sessionRef.set(value)
            }

            else -> {
                // A value that is not a StoreState fails this cast. Error and failed states
                // rethrow their error, data states forward their value downstream, and
                // DefaultProvider is reported as an internal error.
                value as StoreState
                if (value is ErrorState) {
                    throw value.error
                } else if (value is FailedState) {
                    throw value.error
                } else if (value is DataState) {
                    val data = value.value
                    (target as FlowCollector<Any?>).emit(data)
                } else if (value is DefaultProvider) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
