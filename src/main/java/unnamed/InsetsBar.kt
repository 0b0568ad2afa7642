package unnamed

import android.animation.Animator

/**
 * A bottom bar that pads itself by the system window insets: the flags say which sides it pads,
 * the insets are the last values it took. FieldAdapter feeds it new insets.
 */
interface InsetsBar {
    val paddingBottomSystemWindowInsets: Boolean
    val paddingLeftSystemWindowInsets: Boolean
    val paddingRightSystemWindowInsets: Boolean
    var bottomInset: Int
    var leftInset: Int
    var rightInset: Int
    val menuAnimator: Animator?
    val modeAnimator: Animator?

    fun setCutoutStateAndTranslateFab()

    fun setActionMenuViewPosition()
}
