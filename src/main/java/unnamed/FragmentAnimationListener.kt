/*
 * Listens to a fragment animation for the fragment library's special-effects controller. When the
 * animation ends, it posts a MultiTaskRunnable to the controller's container. The runnable gets
 * the view and the controller's animation info, so the follow-up work runs on a later pass of the
 * UI thread rather than inside the animation callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.DefaultSpecialEffectsController as f
import androidx.fragment.app.SpecialEffectsController.Operation as x
import java.util.Objects

/** fragmentOp is the controller's animation info, a class the fragment library keeps private. */
class FragmentAnimationListener(val fragmentManager: x,
                                val container: f,
                                val view: View,
                                val fragmentOp: Any) :
  Animation.AnimationListener {
    
    override fun onAnimationRepeat(animation: Animation) {
    }

    
    override fun onAnimationEnd(animation: Animation) {
        // Posting defers the step until the animation callback has returned.
        container.container.post(MultiTaskRunnable(container, view, fragmentOp, 6))
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(fragmentManager)
        }
    }
    
    override fun onAnimationStart(animation: Animation) {
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(fragmentManager)
        }
    }
}
