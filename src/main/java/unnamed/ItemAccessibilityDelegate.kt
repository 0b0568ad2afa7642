package unnamed

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Tells accessibility services where a navigation menu row sits in the list: its row counts only
 * the menu item rows before it, so the header and separators are skipped. isHeader marks a
 * subheader row.
 */
class ItemAccessibilityDelegate(
    private val adapter: NavigationAdapter,
    private val position: Int,
    private val isHeader: Boolean
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        var row = 0
        for (i in 0 until position) {
            if (adapter.items[i] is MenuEntry) row++
        }
        info.setCollectionItemInfo(
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(row, 1, 1, 1, isHeader, host.isSelected)
        )
    }
}
