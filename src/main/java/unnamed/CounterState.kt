package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton

/**
 * The views and variable of layout fragment_login (LoginFragmentBinding): the country code, the
 * phone number, the terms text and the send-OTP button.
 */
abstract class CounterState(
    bindingComponent: Any?,
    root: View,
    countryCodeView: EditText?,
    privacyTxt: TextView?,
    phoneEditText: EditText?,
    sendOtpButton: MaterialButton?
) : ViewDataBinding(bindingComponent, root, 2) {
    @JvmField
    val countryCodeView: EditText = countryCodeView!!

    @JvmField
    val privacyTxt: TextView = privacyTxt!!

    @JvmField
    val phoneEditText: EditText = phoneEditText!!

    @JvmField
    val sendOtpButton: MaterialButton = sendOtpButton!!

    @JvmField
    var viewModel: CountryLocationPresenter? = null
}
