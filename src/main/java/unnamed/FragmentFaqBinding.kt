package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** Binding of layout fragment_faq: the back button, the title and the list of questions. */
class FragmentFaqBinding(view: View) : ViewDataBinding(null, view, 0) {
    val backButton: View = view.findViewById(R.id.back_img)
    val title: TextView = view.findViewById(R.id.title)
    val faqRecycler: RecyclerView = view.findViewById(R.id.faqRecycler)
    private var viewModel: FaqViewModel? = null

    private var dirty = true
    init {
        setRootTag(view)
    }

    /** The title is the translated "FAQ" text when the view model has translations. */
    override fun executeBindings() {
        dirty = false
        val model = viewModel ?: return
        val text = try { model.translationModel.text_faq } catch (e: UninitializedPropertyAccessException) { null }
        if (text != null) title.text = text
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 1) return false
        viewModel = variable as FaqViewModel?
        dirty = true
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
