/*
 * Binds the completed-rides layout without variables: both views are found by id when the binding
 * is built, and each binding hook does nothing, so hasPendingBindings stays false and any variable
 * is refused.
 */
package unnamed

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** Binding of layout fragment_completed_history_list: the list of completed rides and its loading indicator. */
class FragmentCompletedHistoryListBinding(view: View) : ViewDataBinding(null, view, 0) {
    /**
     * Construction fails if either id is absent from the view, since these fields cannot hold
     * null.
     */
    val m2: RecyclerView = view.findViewById(R.id.historyRecycler)
    val n2: ContentLoadingProgressBar = view.findViewById(R.id.progressBar)

    init {
        setRootTag(view)
    }

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
