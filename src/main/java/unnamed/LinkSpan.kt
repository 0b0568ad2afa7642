/*
 * A clickable text span for the login screen. It forwards clicks to an optional listener and draws
 * its text black, in bold Roboto, without an underline.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.aldania.client.R
import com.aldania.client.loginOrSignup.login.LoginFragment

class LinkSpan(listener: View.OnClickListener?, private val fragment: LoginFragment): ClickableSpan() {
    override fun onClick(v: View) {
        listener?.onClick(v)
    }

    private val listener :View.OnClickListener?= listener
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Colour and font are looked up through the fragment on every draw, so the fragment must
        // be attached or requireContext throws.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.black)
        ds.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_bold)
        ds.isUnderlineText = false
    }
}
