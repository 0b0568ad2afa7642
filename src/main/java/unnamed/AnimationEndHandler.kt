/*
 * Listens to an Animator and branches on kind in every callback: kind 0 runs a deferred action
 * when the animation ends, and any other kind treats the target as a slide-to-act view and, on
 * end, sends a waiting-progress request again if its complete listener is set and the network is
 * up. The target is cast inside each callback, so the kind and the target's type must agree or the
 * callback throws ClassCastException. The end callback carries the behaviour.
 */
package unnamed

import android.animation.Animator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ncorti.slidetoact.SlideToActView
import com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog

/**
 * kind 0 requires target to be a DeferredAction; every other value requires a SlideToActView.
 */
class AnimationEndHandler(@JvmField val target: Any, @JvmField val kind: Int) : Animator.AnimatorListener {


    override fun onAnimationStart(animator: Animator?) {
        when (kind) {
            0 -> {

            }
            else -> {
                (target as SlideToActView).onSlideToActAnimationEventListener
            }
        }
    }

    override fun onAnimationEnd(animator: Animator?) {
        when (kind) {
            0 -> {
                DebugLog.log("ScreenFlashView")
                (target as DeferredAction).run()
            }
            else -> {
                val slideToActView = target as SlideToActView
                slideToActView.onSlideToActAnimationEventListener
                val onSlideCompleteListener =
                    slideToActView.onSlideCompleteListener
                if (onSlideCompleteListener != null) {
                    // The slide-complete listener is cast to WaitingProgressDialog, and the view
                    // model taken from its lazy holder supplies the request parameters, id and
                    // sender.
                    val value = (onSlideCompleteListener as WaitingProgressDialog).viewModelLazy.value as WaitingProgressViewModel
                    val md = value.attachedView() as WaitingProgressView
                    val fragment: Fragment = md as WaitingProgressDialog
                    val activity: FragmentActivity = fragment.requireActivity()
                    // The request is sent again only when the network is available. The shared
                    // params map is cleared first, so entries left from an earlier send don't go
                    // out alongside request_id.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        val variables = value.requestParams
                        variables.clear()
                        variables["request_id"] = value.requestId
                        value.sendRequest(variables)
                    } else {
                        value.attachedView() as WaitingProgressView
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animator: Animator?) {
        when (kind) {
            0 -> {

            }
            else -> {
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator?) {
        when (kind) {
            0 -> {

            }
            else -> {

            }
        }
    }
}
