package unnamed

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

/**
 * An accessibility command that kind picks the role of; target is what it acts for. Kind 21 is
 * the "previous page" action that ContinuationWrapper puts on its ViewPager2.
 */
class IndexedCommand(@JvmField val target: Any?, @JvmField val kind: Int) : AccessibilityViewCommand {

    /**
     * Moves the pager the action was registered on one page back, animated, only while user
     * input is enabled. The action always counts as handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(pager.currentItem - 1, true)
        }
        return true
    }
}
