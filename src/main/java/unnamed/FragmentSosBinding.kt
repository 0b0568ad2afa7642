/*
 * Binds the SOS screen to a SosViewModel whose emptyState and loading LiveData drive the empty
 * line and the loading overlay. The public constructor maps the layout into a seven-slot array and
 * hands it to the private one, whose property initializers cast each slot. The init block then
 * attaches the included progress dialog, tags the root and sets the full-rebind bit.
 * executeBindings rebinds only the parts whose bits are set, and it always lets the included
 * binding run its own pending work.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** The binding of layout fragment_sos: the contacts, an add button, the empty line and the loading overlay. */
class FragmentSosBinding private constructor(view: View, bindings: Array<Any?>) :
    ViewDataBinding(null, view, 2) {
    @JvmField val backButton: ImageView = bindings[1] as ImageView
    @JvmField val titleText: TextView = bindings[2] as TextView
    @JvmField val emptyText: TextView = bindings[3] as TextView
    @JvmField val sosList: RecyclerView = bindings[4] as RecyclerView
    @JvmField val addButton: Button = bindings[5] as Button
    @JvmField val progressDialog: ProgressDialogBinding = bindings[6] as ProgressDialogBinding
    @JvmField var viewModel: SosViewModel? = null

    // Bit 1: emptyState, bit 2: loading, bit 4: a new view model, bit 8: full rebind.
    private var dirtyFlags = -1L

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, sIncludes, sViewsWithIds))

    init {
        setContainedBinding(progressDialog)
        setRootTag(view)
        // Replaces the initial -1 with 8, so the first pass rebinds both parts.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8L }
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
        viewModel = value as SosViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
        notifyChange()
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Any fieldId from slot 0 or 1 is accepted. Slot 0 sets 1 and slot 1 sets 2.
        if (localFieldId != 0 && localFieldId != 1) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        // 13 is 8 + 4 + 1: a full rebind, a new view model or an emptyState change. A loading
        // change alone (2) skips this block.
        if ((flags and 13L) != 0L) {
            val empty = model?.emptyState
            updateLiveDataRegistration(0, empty)
            // A null model, or a null or false value, keeps the empty line GONE.
            emptyText.visibility = if (empty?.value == true) View.VISIBLE else View.GONE
        }
        // 14 is 8 + 4 + 2, so only a full rebind, a new view model or a loading change reaches the
        // overlay.
        if ((flags and 14L) != 0L) {
            val loading = model?.loading
            updateLiveDataRegistration(1, loading)
            progressDialog.rootLayout.visibility = if (loading?.value == true) View.VISIBLE else View.GONE
        }
        progressDialog.executePendingBindings()
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(7).apply {
            setIncludes(0, arrayOf("progress_dialog"), intArrayOf(6), intArrayOf(R.layout.progress_dialog))
        }
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.back_img, 1)
            put(R.id.sos_title, 2)
            put(R.id.sos_empty, 3)
            put(R.id.sos_list, 4)
            put(R.id.sos_add, 5)
        }
    }
}
