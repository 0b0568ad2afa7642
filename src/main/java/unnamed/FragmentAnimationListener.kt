package unnamed

import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.d
import androidx.fragment.app.f
import androidx.fragment.app.x
import java.util.Objects

class FragmentAnimationListener(val fragmentManager: x,
                                val container: f,
                                val view: View,
                                val fragmentOp: d) :
  Animation.AnimationListener {
    
    override fun onAnimationRepeat(animation: Animation) {
    }

    
    override fun onAnimationEnd(animation: Animation) {
        // Posts the follow-up runnable instead of running it inside the animation callback.
        container.a.post(MultiTaskRunnable(container, view, fragmentOp, 6))
        // Level 2 is Log.VERBOSE.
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
