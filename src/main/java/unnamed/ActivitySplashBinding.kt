/*
 * A binding of activity_splash that has no variables: setVariable and onFieldChange accept
 * nothing, so dirtyFlags is the only state.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/** Binding of layout activity_splash: the logo and the app's name while the start runs. */
class ActivitySplashBinding(bindingComponent: Any?, root: View, @JvmField val textView: TextView) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    @JvmField
    var dirtyFlags = -1L

    override fun executeBindings() {
        // Nothing is bound; executing only clears the flags.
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
            put(R.id.textView, 1)
            put(R.id.splashLogo, 2)
        }
    }
}
