/*
 * Binds the ride-history layout with no variables: the back view, the tabs and the pager are found
 * by id at construction, and the binding hooks are empty, so every setVariable returns false.
 */
package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.aldania.client.R
import com.google.android.material.tabs.TabLayout

/** Binding of layout fragment_history_list: the back button, the ride tabs and their pager. */
class FragmentHistoryListBinding(view: View) : ViewDataBinding(null, view, 0) {
    /**
     * Each of the three ids must be present; a missing one throws, as the fields are non-null.
     */
    val m2: View = view.findViewById(R.id.back_img)
    val o2: TabLayout = view.findViewById(R.id.tabLayout)
    val p2: ViewPager2 = view.findViewById(R.id.viewPager)

    init {
        setRootTag(view)
    }

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
