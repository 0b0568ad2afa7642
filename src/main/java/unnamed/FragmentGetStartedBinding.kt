package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The binding of layout fragment_get_started (built in place by DataBinderMapperImpl). A tap on
 * the screen loads the texts of the chosen language; GetStartedResponseHandler then stores them
 * and goes on to the tour.
 */
class FragmentGetStartedBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    var viewModel: GetStartedResponseHandler? = null

    private val startClick = View.OnClickListener {
        val model = viewModel ?: return@OnClickListener
        model.fetchByCode(model.session.getValue("CURRENT_LANGUAGE") ?: "en")
    }

    /** Tags the root as this binding's (the mapper's call). */
    fun r(view: View) = setRootTag(view)

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 1) return false
        viewModel = value as GetStartedResponseHandler?
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        if (flags and 2L != 0L) root.setOnClickListener(startClick)
    }
}
