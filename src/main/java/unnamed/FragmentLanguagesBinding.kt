/*
 * Shows or hides the included progress overlay from the view model's loading LiveData. setVariable
 * and LiveData changes only set dirty bits and ask for a rebind, and executeBindings reads and
 * clears those bits under the lock, then re-registers the LiveData and sets the overlay's
 * visibility.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.aldania.client.R

/** Binds fragment_languages: the loading overlay follows the view model's loading flag. */
class FragmentLanguagesBinding private constructor(view: View, bindings: Array<Any?>) : LanguageBinding(
    null, view, bindings[1] as ImageView, bindings[2] as TextView,
    bindings[3] as androidx.recyclerview.widget.RecyclerView, bindings[4] as ProgressDialogBinding
) {
    // Bit 1: loading changed, bit 2: a new view model, bit 4: full rebind.
    private var dirtyFlags = -1L

    /**
     * mapBindings fills 5 slots: slots 1 to 3 hold the views keyed in sViewsWithIds, and slot 4
     * holds the included progress_dialog binding.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, sIncludes, sViewsWithIds))

    init {
        setContainedBinding(progressDialog)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Overwrites any pending bits with 4, which executeBindings treats as reason enough to
        // redo everything.
        synchronized(this) { dirtyFlags = 4L }
        progressDialog.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) { dirtyFlags != 0L } || progressDialog.hasPendingBindings()

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        progressDialog.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 1) return false
        viewModel = value as LanguageViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyChange()
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only local field 0, the loading LiveData registered in executeBindings, is watched.
        if (localFieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        return true
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        // Mask 7 covers all three bits. For example, a new view model sets 2, and 2 and 7 is
        // nonzero, so the overlay is redone. A null model or null value hides it.
        if ((flags and 7L) != 0L) {
            val loading = viewModel?.loading
            updateLiveDataRegistration(0, loading)
            progressDialog.rootLayout.visibility = if (loading?.value == true) View.VISIBLE else View.GONE
        }
        // This runs even when no bits were set, so the include's own pending work is still
        // flushed.
        progressDialog.executePendingBindings()
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("progress_dialog"), intArrayOf(4), intArrayOf(R.layout.progress_dialog))
        }
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.back_img, 1)
            put(R.id.lang_title, 2)
            put(R.id.language_list, 3)
        }
    }
}
