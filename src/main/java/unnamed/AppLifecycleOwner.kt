/*
 * Counts resumed activities and exposes a shared LifecycleRegistry as this owner's lifecycle, with
 * one instance kept in the companion. ON_RESUME is dispatched only on the very first move from
 * zero to one resumed activity. Later such moves cancel the runnable held in delayedPauseRunnable
 * on handler.
 */
package unnamed

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleRegistry

class AppLifecycleOwner : LifecycleOwner {

    var resumedCount: Int = 0

    var startedCount: Int = 0

    var isFirstResume: Boolean = true

    var isFirstStart: Boolean = true

    var handler: Handler? = null

    val registry = LifecycleRegistry(this)

    val delayedPauseRunnable = DeferredAction(
        this,
        4
    )

    val initializationRunnable = LocationRequestListener(
        this,
        19
    )

    fun activityResumed() {
        this.resumedCount++
        if (this.resumedCount == 1) {
            if (this.isFirstResume) {
                this.registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME)
                this.isFirstResume = false
            } else {
                val handler = this.handler
                // This branch runs only after the first resume, so handler must be assigned by
                // then.
                handler!!.removeCallbacks((this.delayedPauseRunnable))
            }
        }
    }

    override val lifecycle: Lifecycle get() = this.registry

    companion object {
        @JvmField
        val instance = AppLifecycleOwner()
    }
}
