package unnamed

import android.widget.EditText

/** A password field with a show/hide toggle (ClickHandler kind 23): the click flips the masking of [passwordField], then [reset] runs. */
interface PasswordToggleHolder {
    val passwordField: EditText?

    /** Brings the toggle's icon back in line with the field's new masking. */
    fun reset()
}
