/*
 * Handles two clicks on the OTP screen, and the id fixed at construction chooses the action. Id 0
 * flags a request error, locks editing, starts a ResendOtpTimer on the presenter and asks the
 * fragment to resend. Any other id checks the entered code's length and then calls
 * loginToSendOtpApi.
 */
package unnamed

import android.view.View
import com.aldania.client.loginOrSignup.otp.OtpFragment

class OtpClickListener(clickId:Int):View.OnClickListener {
    @JvmField
    val mClickId:Int=clickId
    /**
     * This must be assigned before any click, because both branches dereference it with !! and
     * throw while it is null.
     */
    @JvmField
    var presenter:OtpViewModel?=null
    override fun onClick(v:View) {
        when (mClickId) {
            0 -> {
                val obRequestError = presenter
                obRequestError!!.whetherrequestError.set(true)
                obRequestError.canUserEditNow.set(false)
                ResendOtpTimer(obRequestError).start()
                (obRequestError.navigator as OtpFragment).resend().resendOtp()
            }
            else -> {
                 val obResendtimeout = presenter
                 val obResendtimeoutLogin = obResendtimeout!!.otpentered.value as String?
                 val obResendtimeoutLoginStringTrim = BaseStringUtils.trim(obResendtimeoutLogin!!).toString()
                 val obResendtimeoutLoginStringTrimLength = obResendtimeoutLoginStringTrim.length
                 val obOTPKotlin = obResendtimeout.whetherrequestError
                // Only exactly four characters after trimming the ends pass, so " 1234 " is
                // accepted and "123" shows the prompt.
                if(obResendtimeoutLoginStringTrimLength == 4) {
                    obOTPKotlin.set(false)
                    obResendtimeout.loginToSendOtpApi()
                    val obNavigator = (obResendtimeout.navigator as OtpFragment)
                    var obNavigatorGetText:String? = null
                    var obNavigatorGetText1:String? = null
                    // Uses the fragment's second OTP field when it is non-empty and otherwise
                    // reads the resend object's oTP; the result is asserted with !!, which throws
                    // if both are null.
                    if(obNavigator.otpfield_two!!.getOTP()!!.length > 0)
                        obNavigatorGetText = obNavigator.otpfield_two!!.getOTP()
                    else
                        obNavigatorGetText1 = obNavigator.resend().oTP
                    (obNavigatorGetText ?: obNavigatorGetText1)!!
                } else
                    obResendtimeout.navigator.showMessage("enter complete otp",null)
            }
        }
    }
}
