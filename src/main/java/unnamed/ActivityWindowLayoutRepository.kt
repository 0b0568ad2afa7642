/*
 * Keeps a list of per-activity layout callbacks over an optional layout source, and calls the
 * source when an activity's first callback arrives or its last one leaves. Registration and
 * removal both run under the companion's shared lock, so the list check and the source calls
 * happen as one step. When the source is null, registering hands the callback an empty feature
 * list at once and stores nothing.
 */
package unnamed

import android.app.Activity
import androidx.window.layout.a
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

public class ActivityWindowLayoutRepository(
    public val windowLayoutInfo: a?
) : WindowLayoutRegistry {
    public val callbacks =
        CopyOnWriteArrayList<ActivityCallbackHolder>()

    init {
        // Passes a HandleStore wrapping this repository to the source once, at construction,
        // before any callback can register.
        windowLayoutInfo?.h(HandleStore(this))
    }

    public override fun unregisterLayoutChangeCallback(callback: LayoutInfoCallback) {
        lock.withLock {
            windowLayoutInfo?.let { info ->
                val holders = ArrayList<ActivityCallbackHolder>()
                for (holder in callbacks) {
                    if (holder.consumer === callback) {
                        holders.add(holder)
                    }
                }
                callbacks.removeAll(holders)
                for (holder in holders) {
                    val activity = holder.activity
                    // f is called only when no remaining holder shares the activity: with two
                    // callbacks on one activity, removing one leaves the other and skips f.
                    val hasOtherConsumer = callbacks.any { it.activity == activity }
                    if (!hasOtherConsumer) {
                        info.f(activity)
                    }
                }
            }
        }
    }

    public override fun registerLayoutChangeCallback(
        activity: Activity,
        executor: WindowLayoutExecutor,
        callback: LayoutInfoConsumer
    ) {
        lock.lock()
        try {
            val info = windowLayoutInfo ?: run {
                callback.accept(WindowLayoutFeatures(emptyList()))
                return
            }
            val alreadyRegistered = callbacks.any { it.activity == activity }
            val holder = ActivityCallbackHolder(activity, executor, callback)
            callbacks.add(holder)
            // A later callback for an already-known activity gets that activity's last stored info
            // copied in and delivered on the calling thread, not through its executor; if no info
            // is stored yet, it gets nothing now.
            if (alreadyRegistered) {
                val lastInfo = callbacks.firstOrNull { activity == it.activity }?.lastInfo
                if (lastInfo != null) {
                    holder.lastInfo = lastInfo
                    holder.consumer.accept(lastInfo)
                }
            } else {
                val windowToken = activity.window?.attributes?.token
                if (windowToken != null) {
                    info.g(windowToken, activity)
                } else {
                    val listener = SidecarAttachListener(info, activity)
                    activity.window.decorView.addOnAttachStateChangeListener(listener)
                }
            }
        } finally {
            lock.unlock()
        }
    }

    companion object {
        val lock = ReentrantLock()

        @Volatile
        var instance: ActivityWindowLayoutRepository? = null
    }
}
