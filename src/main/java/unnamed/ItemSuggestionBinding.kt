/*
 * Binds one suggestion-category row: executeBindings takes the title from the entry's cache
 * observable and the checked state from its loader observable. A tap on the row or its radio
 * button writes the suggestion's id, or an empty string when the id is null, into the
 * SuggestionFragment's view model as complaintId, stores the slug as the adapter's selection and
 * redraws the list.
 */
package unnamed

import android.os.Build
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.R
import com.aldania.client.drawer.suggestion.SuggestionFragment

/**
 * Binding of layout item_suggestion: a suggestion category with its choice mark. A tap makes it the
 * category the suggestion is sent under and marks it in the list.
 */
class ItemSuggestionBinding(view: View) : ViewDataBinding(null, view, 0) {
    val title: TextView = view.findViewById(R.id.title)
    val selected: RadioButton = view.findViewById(R.id.selected)
    var model: SuggestionBundle? = null
        private set

    private var dirty = true
    init {
        setRootTag(view)
        val choose = View.OnClickListener {
            // A missing model, suggestion or listener makes the tap do nothing.
            val entry = model ?: return@OnClickListener
            val suggestion = entry.suggestion ?: return@OnClickListener
            val holder = entry.listener ?: return@OnClickListener
            (holder.navigator as SuggestionFragment).getViewModel().complaintId = suggestion.id?.toString() ?: ""
            (holder.adapter as ItemAdapter).selectedSlug = suggestion.slug
            // A full notifyDataSetChanged rebinds every row, so the row chosen before can lose its
            // mark as well.
            holder.adapter.notifyDataSetChanged()
        }
        view.setOnClickListener(choose)
        // The radio button needs the listener too, because as a clickable child it takes its own
        // taps and the row's listener would not run.
        selected.setOnClickListener(choose)
    }

    fun setModel(model: SuggestionBundle?) {
        this.model = model
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        dirty = false
        title.text = model?.cache?.get()
        selected.isChecked = model?.loader?.get() == true
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 1) return false
        setModel(variable as SuggestionBundle?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val sdkInt = Build.VERSION.SDK_INT
    }
}
