package unnamed

import android.view.View

/**
 * Listens to the layout of the view that [drawable] is shown over and keeps the drawable's
 * `windowBounds` at that view's visible frame in its window, so the bubble can stay inside it.
 * [kind] is the role number its caller gives (2 for [TextBubbleDrawable]).
 */
class BoundsListener(@JvmField val drawable: TextBubbleDrawable, @JvmField val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.getWindowVisibleDisplayFrame(drawable.windowBounds)
    }
}
