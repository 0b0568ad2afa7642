package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The binding of layout activity_signup, LoginOrSignupActivity's frame: it holds only the nav
 * host of the login graph, so nothing is bound.
 */
open class ActivitySignupBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
