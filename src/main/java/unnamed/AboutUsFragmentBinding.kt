/*
 * Binds the about_us_fragment layout to an AboutUsViewModel and shows its appVersion LiveData in
 * versionText. Each change is recorded as a bit in dirtyFlags under the binding's lock:
 * setVariable marks a new model, onFieldChange marks a version change, and invalidateAll marks a
 * full rebind. executeBindings takes those bits and clears them in one step. If any bit was set,
 * it re-registers the LiveData observer and sets the text.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/** Binds about_us_fragment: the version line from the view model. */
class AboutUsFragmentBinding private constructor(view: View, bindings: Array<Any?>) : AboutUsBinding(
    null, view, bindings[1] as ImageView, bindings[2] as TextView, bindings[3] as TextView
) {
    // Bit 1: appVersion changed, bit 2: a new view model, bit 4: full rebind.
    private var dirtyFlags = -1L

    /**
     * mapBindings fills a four-slot view array; sViewsWithIds puts back_img, about_title and
     * app_version in slots 1, 2 and 3, which the primary constructor then casts.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))

    init {
        versionText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 1, the view model, is bound here. Any other id returns false, so the
        // caller knows the value was not taken.
        if (variableId != 1) return false
        viewModel = value as AboutUsViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyChange()
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only local field 0, the appVersion LiveData, is observed; a change there marks bit 1 for
        // the next executeBindings.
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
        val model = viewModel
        // Mask 7 covers all three bits, so any kind of change re-reads the model. With a null
        // model, null is passed to both calls below.
        if ((flags and 7L) != 0L) {
            val version = model?.appVersion
            // Registering under local field id 0 is what makes a later appVersion change reach
            // onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, version)
            BindingAdapters.setText(versionText, version?.value)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.back_img, 1)
            put(R.id.about_title, 2)
            put(R.id.app_version, 3)
        }
    }
}
