package unnamed

import androidx.customview.widget.ViewDragHelper

/** A sheet behaviour that moves its sheet with a drag helper; state 2 is settling. */
interface SettlingSheet {
    val dragHelper: ViewDragHelper?
    val state: Int

    fun setStateInternal(state: Int)
}
