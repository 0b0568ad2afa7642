package unnamed

import android.widget.AutoCompleteTextView
import com.google.android.material.internal.CheckableImageButton

/** The end icon of a dropdown field: checked while the dropdown's popup shows. */
class DropdownIconDelegate(
    @JvmField val textView: AutoCompleteTextView,
    private val endIcon: CheckableImageButton,
) {
    /** Whether the popup showed when last looked at. */
    @JvmField
    var popupWasShowing = false

    fun setIconChecked(checked: Boolean) {
        endIcon.isChecked = checked
    }
}
