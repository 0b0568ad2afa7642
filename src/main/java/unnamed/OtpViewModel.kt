package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.loginOrSignup.otp.OtpFragment

/**
 * The OTP screen: `user/sendotp` sends a code to mobile/countryCode, `user/signin` checks the typed
 * one (ClickHandler3 kind 7 builds its fields). The sign-in answer, for an existing user, carries
 * `access_token` and `token_type` at the top level (as `auth/token` does): they are stored and the
 * drawer opens. A new user gets no token (`data.new_user` true) and goes on to register with the
 * phone number and country code.
 */
class OtpViewModel(val preferences: Session, private val api: ApiService) :
    BaseRequestPresenter(preferences, api) {

    /** 0 while a code is being sent, 1 while a code is being checked. */
    var requestType = 0

    val mobile = ObservableString("")
    val countryCode = ObservableString("")
    var countryCodeId = ""
    val otp = ObservableString("")
    val otpText = ObservableString("")

    /** The code typed into the OTP field (the field is bound to otpText). */
    val otpentered: ObservableString
        get() = otpText
    val timerText = ObservableString("")
    val waitText = ObservableString("")

    /** True once the resend timer has run out: the send-new-code button shows instead of the timer. */
    val isLoading = ObservableBoolean(false)
    val nextEnabled = ObservableFlag(true)
    val whetherrequestError = ObservableFlag(false)
    val canUserEditNow = ObservableFlag(true)

    /** A request is on its way: the progress overlay shows. */
    val resendEnabled: BooleanLiveData
        get() = loading

    /** The code the user typed, for OtpClickListener's fallback. */
    val oTP: String?
        get() = otpentered.get()

    private val otpHeaders = hashMapOf("Accept" to "application/json")

    /** Asks the server to send a new code to the number. */
    fun resendOtp() {
        requestType = 0
        loading.set(true)
        val body = hashMapOf(
            "phone_number" to (mobile.get() ?: ""),
            "country_code" to (countryCode.get() ?: "")
        )
        api.sendOtp(otpHeaders, body).enqueue(ResponseCallback(this, 14))
    }

    /** Checks the typed code: the fields go through ClickHandler3 kind 7 into verifyOtp. */
    fun loginToSendOtpApi() {
        otp.set(otpentered.get())
        val fragment = getNavigator() as OtpFragment
        ClickHandler3(7, Dialog(fragment.requireContext()), this).onClick(fragment.view)
    }

    fun verifyOtp(params: HashMap<String, String>, context: Context) {
        requestType = 1
        loadWithContext(params, context)
    }

    override fun onSuccess(data: Any?) {
        val response = data as BaseResponse?
        loading.set(false)
        AppUtils.dismissLoader()
        if (requestType == 0) {
            ResendOtpTimer(this).start()
            return
        }
        val fragment = getNavigator() as OtpFragment
        if (response?.accessToken != null && response.tokenType != null) {
            preferences.put("AccessToken", response.accessToken)
            preferences.put("TokenType", response.tokenType)
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity, DrawerActivity::class.java))
            activity.finish()
        } else {
            val args = Bundle()
            args.putString("phone_number", mobile.get())
            args.putString("country_code", countryCode.get())
            args.putString("country_code_id", countryCodeId)
            NavHostFragment.findNavController(fragment).navigate(R.id.toRegister, args, null)
        }
    }

    override fun onError(call: retrofit2.Call<*>?, error: ErrorResponse) {
        loading.set(false)
        AppUtils.dismissLoader()
        whetherrequestError.set(true)
        getNavigator().showMessage(error.message, null)
    }
}
