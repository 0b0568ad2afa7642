package unnamed

import android.app.Activity
import android.view.View
import androidx.window.layout.SidecarCompat
import java.lang.ref.WeakReference

class SidecarAttachListener(
    val sidecarCompat: SidecarCompat,
    activity: Activity
) : View.OnAttachStateChangeListener {

    /**
     * A weak reference, so a pending listener does not keep a destroyed activity alive.
     */
    val activityRef = WeakReference(activity)

    override fun onViewAttachedToWindow(view: View) {
        // Removed first so registration is attempted only on the first attach.
        view.removeOnAttachStateChangeListener(this)
        val activity = activityRef.get() ?: return
        // If the activity is gone or has no window token, registration is skipped and never
        // retried.
        val windowToken = activity.window
            ?.attributes
            ?.token
            ?: return
        sidecarCompat.register(windowToken, activity)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
