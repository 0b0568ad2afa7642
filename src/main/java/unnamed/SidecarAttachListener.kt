/*
 * Waits for the view to be attached to a window, then calls the sidecar object's register with the
 * activity's window token and the activity, at most once.
 */
package unnamed

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

class SidecarAttachListener(
    /** The window library's SidecarCompat, internal to that library, so held as Any. */
    val sidecarCompat: Any,
    activity: Activity
) : View.OnAttachStateChangeListener {

    val activityRef = WeakReference(activity)

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first makes this listener one-shot, even when the activity is gone or
        // has no token yet.
        view.removeOnAttachStateChangeListener(this)
        val activity = activityRef.get() ?: return
        val windowToken = activity.window
            ?.attributes
            ?.token
            ?: return
        LibraryMembers.call(sidecarCompat, "register", windowToken, activity)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
