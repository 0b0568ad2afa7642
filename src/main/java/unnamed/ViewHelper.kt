package unnamed

import android.graphics.Rect
import android.view.View

/** Applies clip bounds to a view. */
object ViewHelper {
    /** Sets rect as the view's clip bounds; null removes them. */
    @JvmStatic
    fun applyRect(rect: Rect?, view: View) {
        view.clipBounds = rect
    }
}
