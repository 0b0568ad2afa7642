/*
 * Enables the list-detail fragment's back callback only when the sliding pane can slide and is
 * open. It checks this once, on the first layout pass after the listener is attached.
 */
package unnamed

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.AbstractListDetailFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout

class BackCallbackLayoutListener(
    @JvmField val fragment: AbstractListDetailFragment,
    @JvmField val slidingPane: SlidingPaneLayout
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot check, so later layout changes never
        // re-evaluate the callback.
        view.removeOnLayoutChangeListener(this)
        val manager = LibraryMembers.get(fragment, "onBackPressedCallback") as OnBackPressedCallback?
        // The fragment's back callback has to be set by then; the !! throws otherwise.
        manager!!.isEnabled = slidingPane.isSlideable && slidingPane.isOpen
    }
}
