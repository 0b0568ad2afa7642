package unnamed

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/** The binding of layout dialog_disclosure: its allow button calls the view model (variable 1). */
class DialogDisclosureBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField
    val allowButton: Button = root.findViewById(R.id.allow_button)

    @JvmField
    var viewModel: DisclosureViewModel? = null

    /** Whether the view model changed since the allow button was last bound. */
    private var dirty = true

    init {
        setRootTag(root)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 1) return false
        viewModel = value as DisclosureViewModel?
        dirty = true
        requestRebind()
        return true
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        val model = viewModel
        allowButton.setOnClickListener(if (model == null) null else View.OnClickListener { model.onAllowClick(it) })
    }
}
