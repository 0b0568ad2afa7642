/*
 * Serves three kinds of containers from one TextWatcher, chosen by kind. Kind 0 moves focus
 * between the boxes of an OTP view after each edit. Kind 1 refreshes an appcompat SearchView's
 * buttons, and other kinds toggle a Material SearchView's clear button. The SearchView kinds read,
 * write and call the view's members by name string through LibraryMembers, so they depend on those
 * names existing in the library.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import com.aldania.client.loginOrSignup.otp.OTPView

class FocusAwareTextWatcher(val container: ViewGroup, val kind: Int) : TextWatcher {
    private fun onFocusEditable(editable: Editable) {

    }

    private fun onEditableReset(editable: Editable) {

    }

    private fun onChangedRange(start: Int, before: Int, count: Int, s: CharSequence) {

    }

    private fun onChangedRangeAlt(start: Int, before: Int, count: Int, s: CharSequence) {

    }

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            0 -> {
                val container = container as OTPView
                // Nothing happens unless some box has focus. Typing into any box but the last
                // moves focus right, and typing into the last box hides the keyboard. An emptied
                // box with its cursor at position 0 moves focus left, as after deleting a digit.
                if (container.getCurrentFoucusedEditText() != null) {
                    val textLength: Int = container.getCurrentFoucusedEditText()!!.getText()
                        .length
                    if (textLength > 0 && container.getCurrentFoucusedEditText() !== container.lastEditText) {
                        container.getCurrentFoucusedEditText()!!.focusSearch(View.FOCUS_RIGHT)
                            .requestFocus()
                    } else if (textLength > 0 && container.getCurrentFoucusedEditText() === container.lastEditText) {
                        val inputMethodManager: InputMethodManager =
                            container.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0)
                    } else if (container.getCurrentFoucusedEditText()!!.text.toString().length == 0 && container.getCurrentFoucusedEditText()!!.selectionStart <= 0) {
                        container.getCurrentFoucusedEditText()!!.focusSearch(View.FOCUS_LEFT)
                            .requestFocus()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * No kind acts before a change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {}

            1 -> {
                val container = container as SearchView
                // The query is copied into mUserQuery first, so the emptiness check and the button
                // updates below all see the current text.
                LibraryMembers.set(container, "mUserQuery", container.query)
                val isEmpty: Boolean = TextUtils.isEmpty(LibraryMembers.get(container, "mUserQuery") as CharSequence?)
                // The submit button is enabled only when the query is non-empty.
                LibraryMembers.call(container, "updateSubmitButton", !isEmpty)
                var visibility = View.GONE
                // The voice button is shown and the go button hidden only when voice search is
                // enabled, the view is not iconified, and the text is empty. Otherwise it stays gone.
                if (LibraryMembers.get(container, "mVoiceButtonEnabled") as Boolean && !container.isIconified && isEmpty) {
                    (LibraryMembers.get(container, "mGoButton") as View).setVisibility(View.GONE)
                    visibility = View.VISIBLE
                }
                (LibraryMembers.get(container, "mVoiceButton") as View).setVisibility(visibility)
                // These updates run after the voice and go buttons get their visibility for this
                // text.
                LibraryMembers.call(container, "updateCloseButton")
                LibraryMembers.call(container, "updateSubmitArea")
                s.toString()
            }

            else -> {
                // Fully qualified to tell the Material SearchView apart from the imported
                // appcompat one.
                val container = container as com.google.android.material.search.SearchView
                // The clear button is visible only while the text is non-empty.
                (LibraryMembers.get(container, "clearButton") as View).setVisibility(if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE)
            }
        }
    }
}
