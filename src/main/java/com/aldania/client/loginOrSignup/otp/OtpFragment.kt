package com.aldania.client.loginOrSignup.otp

import android.os.Bundle
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.ClickHandler
import unnamed.FragmentOtpBinding
import unnamed.Navigator
import unnamed.OtpResultHandler
import unnamed.OtpViewModel
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda

/**
 * Enter the code sent to the phone number that LoginFragment passed on (arguments phone_number,
 * country_code, country_code_id). The code is sent once when the screen opens; Next checks it,
 * "send new code" asks for another once the timer has run out.
 */
class OtpFragment : BaseFragment<FragmentOtpBinding, OtpViewModel>(), Navigator {

    lateinit var vmProviderFactory: UseCaseStateHolder

    @get:JvmName("viewModelProperty")
    val viewModel: OtpViewModel by lazy {
        ViewModelFactoryLambda(this, 26).invoke() as OtpViewModel
    }

    /** The four-box view of the layout (opt_customview). */
    var otpfield_two: OTPView? = null

    override fun getLayoutId(): Int = R.layout.fragment_otp

    override fun getViewModel(): OtpViewModel = viewModel

    /** What "send new code" and the OTP fallback act on. */
    fun resend(): OtpViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        val binding = getBinding()
        otpfield_two = binding.optCustomview
        binding.backImg.setOnClickListener(ClickHandler(this, 17))
        val args = requireArguments()
        viewModel.mobile.set(args.getString("phone_number"))
        viewModel.countryCode.set(args.getString("country_code"))
        viewModel.countryCodeId = args.get("country_code_id")?.toString() ?: ""
        if (viewModel.preferences.getString("fcm_token") == null) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OtpResultHandler(this) as OnCompleteListener<String>)
        }
        if (savedInstanceState == null) {
            if (isNetworkAvailable()) viewModel.resendOtp() else showNoNetworkMessage()
        }
    }
}
