package unnamed

import android.text.Editable
import androidx.databinding.adapters.TextViewBindingAdapter

/** A view's after-text-changed listener that calls back its binding with the id it was built with. */
class SearchTextWatcher(private val target: AfterTextChangedListener, private val id: Int) :
    TextViewBindingAdapter.AfterTextChanged {
    override fun afterTextChanged(s: Editable) {
        target.onTextChanged(id, s)
    }
}
