package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.aldania.client.loginOrSignup.otp.OTPView

/**
 * The views and variable of layout fragment_otp (FragmentOtpBinding): the back button, the
 * four-box OTP view, the OTP field, the included progress overlay, the resend timer and the wait
 * text.
 */
abstract class OtpBindingBase(
    bindingComponent: Any?,
    root: View,
    backImg: CardView?,
    optCustomview: OTPView?,
    otpInput: EditText?,
    progressBinding: ProgressDialogBinding?,
    timerTextView: TextView?,
    otpWaitTextView: TextView?
) : ViewDataBinding(bindingComponent, root, 7) {
    @JvmField
    val backImg: CardView = backImg!!

    @JvmField
    val optCustomview: OTPView = optCustomview!!

    @JvmField
    val otpInput: EditText = otpInput!!

    @JvmField
    val progressBinding: ProgressDialogBinding = progressBinding!!

    @JvmField
    val timerTextView: TextView = timerTextView!!

    @JvmField
    val otpWaitTextView: TextView = otpWaitTextView!!

    @JvmField
    var viewModel: OtpViewModel? = null
}
