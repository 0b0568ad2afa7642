package unnamed

import android.widget.EditText

/** A text field with a clear button (ClickHandler kind 5): the click empties [editText], then [reset] runs. */
interface ClearableInput {
    val editText: EditText?

    /** Brings the clear button back to its state for the now empty field. */
    fun reset()
}
