package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** The binding adapters that the bindings call: a view's text and the watchers on it. */
object BindingAdapters {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /**
     * Watches the view's text: `onChange` (a TextWatcher, or TextViewBindingAdapter's OnTextChanged or AfterTextChanged)
     * hears each change, and `attrChanged` (a two-way binding's InverseBindingListener) is told the
     * text changed. A later call replaces the earlier watcher.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, onChange: Any?, attrChanged: Any?) {
        val watcher = onChange as? TextWatcher
        val onTextChanged = onChange as? TextViewBindingAdapter.OnTextChanged
        val afterTextChanged = onChange as? TextViewBindingAdapter.AfterTextChanged
        val listener = attrChanged as? InverseBindingListener
        val combined = if (watcher == null && onTextChanged == null && afterTextChanged == null && listener == null) null else object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                watcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                watcher?.onTextChanged(s, start, before, count)
                onTextChanged?.onTextChanged(s, start, before, count)
                listener?.onChange()
            }

            override fun afterTextChanged(s: Editable) {
                watcher?.afterTextChanged(s)
                afterTextChanged?.afterTextChanged(s)
            }
        }
        val old = view.getTag(R_ID_TEXT_WATCHER) as TextWatcher?
        if (old != null) view.removeTextChangedListener(old)
        if (combined != null) view.addTextChangedListener(combined)
        view.setTag(R_ID_TEXT_WATCHER, combined)
    }

    /** The view's text as a String, for a two-way binding to write back. */
    @JvmStatic
    fun textOf(view: TextView): String = TextViewBindingAdapter.getTextString(view)

    @JvmStatic
    fun setTextChangedListener(view: TextView, onChange: Any?, attrChanged: Any?) = setTextWatcher(view, onChange, attrChanged)

    @JvmStatic
    fun setOnClickListener(view: TextView, onChange: Any?, attrChanged: Any?) = setTextWatcher(view, onChange, attrChanged)

    private val R_ID_TEXT_WATCHER = androidx.databinding.library.baseAdapters.R.id.textWatcher
}
