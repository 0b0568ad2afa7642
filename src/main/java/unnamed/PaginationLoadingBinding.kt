package unnamed

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/** Binding of layout pagination_loading, the footer row shown while a list's next page loads. */
class PaginationLoadingBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    var dirtyFlags = -1L

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray().apply { put(R.id.progressBar, 1) }

        /** Inflates the footer for a list row (not attached to the parent). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): PaginationLoadingBinding =
            DataBindingUtil.inflate(inflater, R.layout.pagination_loading, parent, false)
    }
}
