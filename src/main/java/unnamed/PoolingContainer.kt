package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.R

val poolingContainerListenerTag = R.id.pooling_container_listener_holder_tag

val isPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * Walks this view and all of its descendants and releases the pooling container listeners
 * registered on each of them, creating an empty listener holder where none is set yet.
 */
fun View.callPoolingContainerOnRelease() {
    // The view itself comes first, then every descendant at any depth.
    val views = sequence {
        yield(this@callPoolingContainerOnRelease)
        if (this@callPoolingContainerOnRelease is ViewGroup) {
            yieldAll(this@callPoolingContainerOnRelease.descendants)
        }
    }
    for (currentView in views) {
        val tag = poolingContainerListenerTag
        var holder =
            currentView.getTag(tag)
                    as PoolingContainerListenerHolder?

        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            // Stored so later lookups on this view find the same holder.
            currentView.setTag(tag, holder)
        }

        val listeners = holder.listeners

        val lastIndex = listeners.lastIndex
        // An empty list has lastIndex -1, so views without listeners pass through.
        if (-1 < lastIndex) {
            // Listeners are released in reverse order of registration.
            for (i in lastIndex downTo 0) {
                (listeners[i] as PoolingContainerListener).onRelease()
            }
        }
    }
}
