/*
 * Binds one complaint-category row: executeBindings copies the entry's title and selected
 * observables into the views, and a tap on the row or its radio button runs the same listener.
 * That listener writes the complaint's id, or an empty string when the id is null, into the
 * ComplaintFragment's view model, stores the slug as the adapter's selection and redraws the list.
 */
package unnamed

import android.os.Build
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.R
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment

/**
 * Binding of layout item_complaints: a complaint category with its choice mark. A tap makes it the
 * complaint the form sends (complaint_id) and marks it in the list.
 */
class ItemComplaintsBinding(view: View) : ViewDataBinding(null, view, 0) {
    val title: TextView = view.findViewById(R.id.title)
    val selected: RadioButton = view.findViewById(R.id.selected)
    var model: ComplaintsEntry? = null
        private set

    private var dirty = true
    init {
        setRootTag(view)
        val choose = View.OnClickListener {
            // A missing model, complaint or holder makes the tap do nothing.
            val entry = model ?: return@OnClickListener
            val complaint = entry.complaint ?: return@OnClickListener
            val holder = entry.holder ?: return@OnClickListener
            (holder.navigator as ComplaintFragment).getViewModel().complaint_id = complaint.id?.toString() ?: ""
            (holder.adapter as ItemAdapter).selectedSlug = complaint.slug
            // A full notifyDataSetChanged rebinds every row, so the row chosen before can lose its
            // mark as well.
            holder.adapter.notifyDataSetChanged()
        }
        view.setOnClickListener(choose)
        // The radio button needs the listener too, because as a clickable child it takes its own
        // taps and the row's listener would not run.
        selected.setOnClickListener(choose)
    }

    fun setModel(model: ComplaintsEntry?) {
        this.model = model
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        dirty = false
        title.text = model?.title?.get()
        selected.isChecked = model?.selected?.get() == true
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 1) return false
        setModel(variable as ComplaintsEntry?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val sdkInt = Build.VERSION.SDK_INT
    }
}
