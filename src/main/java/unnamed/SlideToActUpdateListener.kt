/*
 * Serves three unrelated animations, chosen by the constructor: a crossfade between two menu
 * views, a one-shot start of a drawable, and a tab indicator move. Each constructor stores its
 * objects in the untyped fields and sets mode. onAnimationUpdate casts them back according to that
 * mode.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as J5

import com.ncorti.slidetoact.SlideToActView

import kotlin.jvm.internal.Ref

class SlideToActUpdateListener : ValueAnimator.AnimatorUpdateListener {
    /**
     * Only 0, 1 or 2 is ever set, and any value other than 0 or 1 takes the tab indicator branch.
     */
    private val mode: Int
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?

    constructor(primary: Ref.BooleanRef, secondary: Drawable, tertiary: SlideToActView) {
        this.mode = 1
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(primary: ActionMenuView?, secondary: ActionMenuView?) {
        this.mode = 0
        this.primary = primary
        this.secondary = secondary
        // Scratch array reused on every frame: calculateFadeOutAndInAlphas fills it, index 0 goes
        // to primary and index 1 to secondary, and a null view is skipped.
        this.tertiary = FloatArray(2)
    }

    constructor(tertiary: TabIndicatorLayout, primary: View, secondary: View) {
        this.mode = 2
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> run {
                val floatValue = animator.animatedValue as Float
                val alphas = tertiary as FloatArray
                LibraryMembers.callStatic("com.google.android.material.internal.FadeThroughUtils", "calculateFadeOutAndInAlphas", floatValue, alphas)
                (primary as ActionMenuView?)?.alpha = alphas[0]
                (secondary as ActionMenuView?)?.alpha = alphas[1]
            }
            1 -> run {
                val started = primary as Ref.BooleanRef
                // The flag is shared through the Ref, so the drawable starts on the first update
                // only, or never if the caller already set the flag.
                if (!started.element) {
                    val drawable = secondary as Drawable
                    // A drawable of neither animated type is not started, but the view is still
                    // invalidated and the flag still set.
                    when (drawable) {
                        is AnimatedVectorDrawable -> drawable.start()
                        is J5 -> drawable.start()
                    }
                    (tertiary as SlideToActView).invalidate()
                    started.element = true
                }
            }
            else -> run {
                // Uses the animator's fraction, not its animated value, so the values the animator
                // runs between do not matter.
                val fraction = animator.animatedFraction
                (tertiary as TabIndicatorLayout).updateIndicatorForOffset(primary as View, secondary as View, fraction)
            }
        }
    }
}
