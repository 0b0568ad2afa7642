/*
 * Holds the registration form's observable fields and handles the two server responses of sign-up.
 * The first successful response carries the new user's client id and secret, which are sent back
 * through uploadData as a client_credentials grant. The second successful response carries the
 * access token and token type, which are stored in the session before DrawerActivity opens. The
 * hasRequestedCredentials flag decides which of the two steps a success belongs to, and onError
 * resets it. Every branch that casts navigator needs it to be a RegisterFragment, or a
 * ClassCastException is thrown.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.loginOrSignup.register.RegisterFragment
import java.io.File
import retrofit2.Call

class RegisterViewModel(val session: Session, private val mConnect: ApiService) :
    BaseRequestPresenter(
        session, mConnect
    ) {

    var tempFile: File? = null
    /**
     * While false, the next onSuccess is read as the account-creation response; while true, it is
     * read as the token response.
     */
    var hasRequestedCredentials = false
    /**
     * Assigned only when a first-step response has non-null data, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: BaseResponse.NewUser
    val phoneText = ObservableString("")
    val userNameText = ObservableString("")
    val emailText = ObservableString("")
    val passwordText = ObservableString("")
    val confirmPasswordText = ObservableString("")
    val nameText = ObservableString("")

    /** The country code of the number, from the OTP step. */
    val mobileNumber = ObservableString("")
    var pendingText: String? = null
    val zipText = ObservableString("")

    /** The taken or picked photo, sent as profile_pic when set. */
    var imagePath: String? = null
    var imageFile: File? = null
    val imagePathField = ObservableString()
    val selectedImagePath: ObservableString
        get() = imagePathField

    // The names RegisterFragmentBinding binds: phone is the first-name field, name the phone number.
    val phone: ObservableString
        get() = phoneText
    val name: ObservableString
        get() = nameText
    val email: ObservableString
        get() = emailText
    /**
     * This is the same object as name, so writing through either changes both.
     */
    val inputText: ObservableString
        get() = nameText
    val nameFilled = ObservableBoolean(false)
    val phoneFilled = ObservableBoolean(false)
    val emailFilled = ObservableBoolean(false)
    val processing: BooleanLiveData
        get() = loading

    /**
     * This returns the navigator untyped, so callers must cast it themselves.
     */
    val fragment: Any?
        get() = getNavigator()
    /**
     * One map is reused for every token request, so it is cleared before being refilled with
     * exactly three entries.
     */
    private val tokenParams: HashMap<String, String> = HashMap()
    private val gson = JsonConverter()
    val isLoading: M50 = M50(false)
    val isEnabled: M50 = M50(false)
    val showDialog = M50(false)
    val errorMessage = ObservableString()

    fun getLabels(): TranslationModel = translationModel

    /**
     * Clearing the flag makes the next success start again at the credentials step, as if no token
     * request had been sent.
     */
    override fun onError(apiCall: Call<*>?, errorResponse: ErrorResponse) {
        loading.value = false
        hasRequestedCredentials = false
        AppUtils.dismissLoader()
        val message = errorResponse.message
        // Code 1001 shows the server's message in a yes/no dialog instead of a plain message. Both
        // question dialog requires a non-null message.
        if (errorResponse.code == 1001) {
            val questionMessage = message!!
            val activity: FragmentActivity = (navigator as RegisterFragment).requireActivity()
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside touches do not close the dialog, so the No button is the
            // only way it closes itself.
            dialog.setCancelable(false)
            // A transparent window background lets cancel_alert_lay draw its own shape without the
            // default dialog frame showing.
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.cancel_alert_lay)

            val questionText = dialog.findViewById<TextView>(R.id.questionText)
            questionText.text = questionMessage
            val yesButton: AppCompatButton = dialog.findViewById(R.id.yesButton)
            yesButton.text = translationModel.txt_yes
            val noButton: AppCompatButton = dialog.findViewById(R.id.noButton)
            noButton.setText(translationModel.no)

            yesButton.setOnClickListener {
                loading.setValue(true)
            }
            noButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } else {
            // Any other code with a null message shows nothing at all.
            message?.let { navigator.showMessage(it, null) }
        }
    }

    override fun onSuccess(`object`: Any?) {
        val baseResponse = `object` as BaseResponse?
        loading.value = false
        AppUtils.dismissLoader()

        if (!hasRequestedCredentials) {
            // The first response carries the new user's client credentials; exchange them for a token.
            if (baseResponse!!.data != null) {
                // The data is turned into a string and then parsed into NewUser, which works only
                // if toString yields JSON.
                val jsonString = baseResponse.data.toString()
                data = gson.fromJson(
                    BaseResponse.NewUser::class.java,
                    jsonString
                )
                // If the response lacks a client id or secret, these lines throw a
                // NullPointerException before any request is sent.
                val clientId: String = data.clientId!!
                val clientSecret: String = data.clientSecret!!
                // The flag is set before uploadData so that the token response is routed to the
                // else branch below.
                hasRequestedCredentials = true
                tokenParams.clear()
                tokenParams["grant_type"] = "client_credentials"
                tokenParams["client_id"] = clientId
                tokenParams["client_secret"] = clientSecret
                if ((navigator as RegisterFragment).isNetworkAvailable()) {
                    uploadData(tokenParams)
                } else {
                    // With no network, no request is sent, so resetting the flag lets a later
                    // success retry the credentials step.
                    hasRequestedCredentials = false
                    (navigator as RegisterFragment).showNoNetworkMessage()
                }
            }
        } else {
            // Both values must be present; if either is null, nothing is stored and no navigation
            // happens.
            if (baseResponse!!.accessToken != null && baseResponse.tokenType != null) {
                session.put("AccessToken", baseResponse.accessToken!!)
                session.put("TokenType", baseResponse.tokenType!!)
                val fragment: Fragment = navigator as RegisterFragment
                fragment.startActivity(
                    Intent(fragment.requireActivity(), DrawerActivity::class.java)
                )
            }
        }
    }


}
