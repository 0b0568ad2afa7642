/*
 * Keeps a phone-number EditText so that every non-empty entry starts with "+", or in mode 0 relays
 * text changes to data binding. In the normalising mode, primary must be a PhoneInputModel and
 * secondary the EditText this watcher is attached to. In mode 0, primary is an
 * InverseBindingListener and secondary an AfterTextChanged callback, and either may be null. Each
 * rewrite detaches the watcher, sets the text, copies it into phoneNumber, moves the cursor to the
 * end and reattaches the watcher, in that order.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.InverseBindingListener as eR
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged as y4

/**
 * Mode 0 forwards data binding text callbacks; any other mode keeps a leading "+"
 * on the phone number field.
 */
class PhoneNumberWatcher(
    @JvmField val mode: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : TextWatcher {

    private fun unusedBeforeChange(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun unusedTextChange(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    override fun afterTextChanged(editable: Editable?) {
        // The casts below throw ClassCastException if primary and secondary do not match the mode.
        when (mode) {
            0 -> {
                val callback = secondary as y4?
                if (callback != null) {
                    callback.afterTextChanged(editable)
                }
                return
            }
            else -> {
                // A null editable skips all work. When prefixFlag holds null, neither branch
                // matches and the text is left as typed.
                if (editable != null) {
                    val model = primary as PhoneInputModel
                    val isFalse = model.prefixFlag.value == false
                    val editText = secondary as EditText
                    val phoneNumber = model.phoneNumber
                    // Example: with the flag false and the user typing 9, the text becomes "+9"
                    // and the cursor sits at index 2.
                    if (isFalse && editable.toString().length > 0 && !editable.toString().startsWith("+")) {
                        // Detaching first stops setText from calling back into this watcher while
                        // the text is being replaced.
                        editText.removeTextChangedListener(this)
                        editText.setText("+$editable")
                        phoneNumber.set(editText.text.toString())
                        val text: CharSequence? = editText.text
                        if (text != null) {
                            editText.setSelection(text.length)
                        }
                        // Reattaching restores normalisation for the next edit made by the user.
                        editText.addTextChangedListener(this)
                    } else {
                        val prefixFlag = model.prefixFlag
                        // Text that already starts with "+" is written back unchanged, which still
                        // refreshes phoneNumber and moves the cursor to the end. This check and
                        // the next one exclude each other, so at most one rewrite runs.
                        if (prefixFlag.value == true && editable.toString().startsWith("+")) {
                            editText.removeTextChangedListener(this)
                            editText.setText(editable.toString())
                            phoneNumber.set(editText.text.toString())
                            val text: CharSequence? = editText.text
                            if (text != null) {
                                editText.setSelection(text.length)
                            }
                            editText.addTextChangedListener(this)
                        }
                        // With the flag true, text that lacks the prefix gets "+" prepended, the
                        // same result as the false-flag branch.
                        if (prefixFlag.value == true && editable.toString().length > 0
                            && !editable.toString().startsWith("+")
                        ) {
                            editText.removeTextChangedListener(this)
                            editText.setText("+$editable")
                            phoneNumber.set(editText.text.toString())
                            val text: CharSequence? = editText.text
                            if (text != null) {
                                editText.setSelection(text.length)
                            }
                            editText.addTextChangedListener(this)
                        }
                    }
                }
                return
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Repeats the afterTextChanged rules on the changed sequence. In mode 0 it instead notifies
     * the inverse binding listener that the bound text has changed.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val listener = primary as eR?
                if (listener != null) {
                    listener.onChange()
                }
                return
            }
            else -> {
                val model = primary as PhoneInputModel
                val isFalse = model.prefixFlag.value == false
                val editText = secondary as EditText
                val phoneNumber = model.phoneNumber
                if (isFalse && sequence.toString().length > 0 && !sequence.toString().startsWith("+")) {
                    editText.removeTextChangedListener(this)
                    editText.setText("+$sequence")
                    phoneNumber.set(editText.text.toString())
                    val text: CharSequence? = editText.text
                    if (text != null) {
                        editText.setSelection(text.length)
                    }
                    editText.addTextChangedListener(this)
                } else {
                    val prefixFlag = model.prefixFlag
                    // As in afterTextChanged, a null flag leaves both checks false and the text
                    // untouched.
                    if (prefixFlag.value == true && sequence.toString().startsWith("+")) {
                        editText.removeTextChangedListener(this)
                        editText.setText(sequence.toString())
                        phoneNumber.set(editText.text.toString())
                        val text: CharSequence? = editText.text
                        if (text != null) {
                            editText.setSelection(text.length)
                        }
                        editText.addTextChangedListener(this)
                    }
                    if (prefixFlag.value == true && sequence.toString().length > 0
                        && !sequence.toString().startsWith("+")
                    ) {
                        editText.removeTextChangedListener(this)
                        editText.setText("+$sequence")
                        phoneNumber.set(editText.text.toString())
                        val text: CharSequence? = editText.text
                        if (text != null) {
                            editText.setSelection(text.length)
                        }
                        editText.addTextChangedListener(this)
                    }
                }
                return
            }
        }
    }
}
