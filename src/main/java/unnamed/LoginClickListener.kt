package unnamed

import android.view.View
import com.aldania.client.loginOrSignup.login.LoginFragment

/**
 * The links of the login's terms line: kind 0 the privacy policy, 1 the terms of use. Each shows
 * its translated text in the message dialog.
 */
class LoginClickListener(val fragment: LoginFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val terms = fragment.getViewModel().terms
        val text = if (kind == 0) terms.txt_privacy_policy else terms.txt_terms_of_use
        fragment.showMessage(text, terms)
    }
}
