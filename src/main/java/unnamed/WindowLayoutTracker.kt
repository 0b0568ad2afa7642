/*
 * Translates each window layout update for one activity into WindowLayoutFeatures, caches it and
 * passes it to every registered listener. Adding, removing and delivering all run under one lock,
 * so they never interleave.
 */
package unnamed

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutInfo
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.concurrent.withLock

class WindowLayoutTracker(val activity: Activity) :
    Consumer<WindowLayoutInfo> {

    val lock = ReentrantLock()
    val listeners = LinkedHashSet<LayoutInfoCallback>()
    var lastLayoutInfo: WindowLayoutFeatures? = null

    val isEmpty: Boolean
        get() = listeners.isEmpty()


    /**
     * A new listener first gets the cached layout, if any, and then joins the set. A repeated add
     * replays the cache but is stored only once.
     */
    fun addListener(listener: LayoutInfoConsumer) {
        lock.withLock {
            lastLayoutInfo?.also {
                listener.accept(it)
            }
            listeners.add(listener)
        }
    }

    fun removeListener(listener: LayoutInfoCallback) {
        lock.withLock {
            listeners.remove(listener)
        }
    }

    override fun accept(value: WindowLayoutInfo) {
        lock.withLock {
            lastLayoutInfo = LayoutInfoTranslator.translate(activity, value)
            listeners.forEach {
                it.accept(lastLayoutInfo)
            }
        }
    }
}
