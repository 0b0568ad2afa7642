/*
 * Tracks only whether a rebind is pending. dirtyFlags starts at -1, so hasPendingBindings is true
 * until the first executeBindings clears it. invalidateAll sets it to 1 and requests another pass
 * that binds nothing.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/** Binding of layout fragment_second: a label and a button, bound to nothing. */
class FragmentSecondBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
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
        val viewsWithIds = SparseIntArray().apply {
            // Maps the two views' ids to slots 1 and 2, beside the root at slot 0.
            put(R.id.textviewSecond, 1)
            put(R.id.buttonSecond, 2)
        }
    }
}
