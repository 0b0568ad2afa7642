package unnamed

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener

/** Hands a check change of a bound button to the binding's two-way listener, which writes the view model. */
class CheckedChangeAdapter(private val listener: InverseBindingListener) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener.onChange()
    }
}
