package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The common part of the small bindings that DataBinderMapperImpl builds in place: one variable
 * (id 1), no observed fields, bit 1 for a new variable and bit 2 for a full rebind.
 */
abstract class SingleVariableBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    var dirtyFlags: Long = -1L

    /** Tags the root as this binding's (the mapper's call). */
    fun r(view: View) = setRootTag(view)

    protected abstract fun assignVariable(value: Any?)

    /** The dirty bits of this pass, cleared for the next one. */
    protected fun takeDirtyFlags(): Long = synchronized(this) {
        val flags = dirtyFlags
        dirtyFlags = 0L
        flags
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 1) return false
        assignVariable(value)
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
