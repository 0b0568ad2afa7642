package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.aldania.client.loginOrSignup.otp.OTPView

// kind 0 handles an OTPView's digit field; any other kind forwards a SearchView's focus change
class FocusChangeRouter(
    val host: ViewGroup,
    val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val editText = v as EditText
                val otp = host as OTPView
                otp.currentFoucusedEditText = editText
                // Puts the cursor after the existing text, so newly typed digits are appended.
                otp.getCurrentFoucusedEditText()!!.setSelection(
                    otp.getCurrentFoucusedEditText()!!.text.length
                )
            }

            else -> {
                val sv = host as SearchView
                // Reports the focus change as coming from the SearchView itself. Nothing happens
                // when no listener is set.
                // The SearchView keeps its listener in a package-private field; it is read by reflection.
                val field = SearchView::class.java.getDeclaredField("mOnQueryTextFocusChangeListener").apply { isAccessible = true }
                (field.get(sv) as View.OnFocusChangeListener?)?.onFocusChange(sv, hasFocus)
            }
        }
    }
}
