/*
 * Drives the login screen. When the view is created, it asks for a messaging token, starts
 * location updates if fine location is already granted, picks a default country from session data,
 * sets the dial prefix and turns the privacy and terms phrases into links. While the fragment is
 * resumed, a local broadcast can replace the chosen country and prefix. The view model is built
 * lazily from the factory in navigator.
 */
package com.aldania.client.loginOrSignup.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.AvailableCountryAndKLang
import com.aldania.client.connection.responseModels.Country
import unnamed.BackPressedCallback
import unnamed.BaseStringUtils
import unnamed.BaseViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager as ComponentRegistry
import unnamed.CounterState
import unnamed.GeocoderCompat
import unnamed.LinkSpan
import unnamed.LoginClickListener
import unnamed.LoginNavigator
import unnamed.MapSession
import unnamed.MultiCallback
import unnamed.NotificationSetup
import unnamed.PermissionResultCallback
import unnamed.ResultContract
import unnamed.ViewModelFactoryProvider

class LoginFragment : BaseFragment<CounterState, MapSession>(), LoginNavigator {
    lateinit var binding: CounterState
    var agreed = false

    /** Set by the first back press; TaskRunnable clears it after a delay. */
    var backPressedOnce = false

    @get:JvmName("viewModelProperty")
    private val viewModel: MapSession by lazy {
        ViewModelProvider(this, vmProviderFactory)[MapSession::class.java]
    }

    /**
     * This is a field initializer because result launchers must be registered before the fragment
     * reaches STARTED; it is launched only for the notification permission.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ResultContract(2),
            PermissionResultCallback(6)
        )

    private var navigator: ViewModelFactoryProvider? = null
    /**
     * Unwraps navigator with !!, so the view model cannot be built until navigator is set.
     */
    val vmProviderFactory: ViewModelFactoryProvider
        get() = navigator!!
    lateinit var data: AvailableCountryAndKLang

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun getViewModel(): MapSession {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            dispatcher.addCallback(this, BackPressedCallback(this, 15))
        }
    }

    /**
     * Replaces the chosen country with the intent's extra and copies its dial code into
     * plusPrefix. On API 33 and above, the extra is read through GeocoderCompat.
     */
    private val countryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                viewModel.country = GeocoderCompat.readCountry(intent) as Country?
            } else {
                viewModel.country = intent.getSerializableExtra("country") as Country
            }
            viewModel.plusPrefix.set(viewModel.country?.dialCode)
        }
    }

    override fun onPause() {
        // Unregistering here pairs with registering in onResume, so country broadcasts are handled
        // only while the fragment is resumed.
        ComponentRegistry.getInstance(requireContext()).unregisterReceiver(countryReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ComponentRegistry.getInstance(requireContext()).registerReceiver(
            countryReceiver, IntentFilter("RECEIVE_COUNTRY")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as CounterState
        viewModel.navigator = this
        NotificationSetup.setup(requireContext())
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
            MultiCallback(this, 8) as OnCompleteListener<String>
        )
        viewModel.fusedLocationClient = LocationServices.getFusedLocationProviderClient(
            requireContext()
        )
        val hostActivity = requireActivity()
        // The interval and the minimum interval are both 1000 ms, and delivery may be delayed by
        // at most 100 ms.
        viewModel.locationRequest = LocationRequest.Builder(100, 1000L)
            .setWaitForAccurateLocation(true)
            .setMinUpdateIntervalMillis(1000L)
            .setMaxUpdateDelayMillis(100L)
            .build()
        // Updates start only if fine location is already granted, since this method never asks for
        // it. myLooper is non-null here because onViewCreated runs on the main thread.
        if (ContextCompat.checkSelfPermission(
                hostActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )
            viewModel.fusedLocationClient.requestLocationUpdates(
                viewModel.locationRequest!!, viewModel.locationCallback, Looper.myLooper()!!
            )
        data = viewModel.session.value!!
        // pick India when it is available, otherwise the first country
        for (c in data.country!!) {
            if (c.code!!.equals(
                    "IN",
                    ignoreCase = true
                )
            ) viewModel.country = c
        }
        // The first entry is used only if no country was set; an empty list makes [0] throw
        // IndexOutOfBoundsException.
        if (viewModel.country == null) viewModel.country = data.country!![0]
        viewModel.plusPrefix.set(viewModel.country?.dialCode)
        binding.privacyTxt.text = viewModel.terms.txt_terms_complete
        setClickableText(
            binding.privacyTxt,
            viewModel.terms.txt_privacy_policy ?: "",
            LoginClickListener(this, 0)
        )
        // This call reads the already spanned text, and SpannableString copies its spans, so the
        // privacy link from the call above is kept.
        setClickableText(
            binding.privacyTxt,
            viewModel.terms.txt_terms_of_use ?: "",
            LoginClickListener(this, 1)
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!BaseFragment.hasPermissions(
                    requireContext(),
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                )
            ) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Searches text from position i, attaches span at each match and writes the spannable back
     * with LinkMovementMethod so clicks reach listener. The lookup from 0 only decides whether the
     * loop runs, and i moves to one past each match start. Since the loop treats each lookup as
     * the next start index or -1, text "a b a" with target "a" yields matches at 0 and 4, then the
     * lookup from 5 ends the loop.
     */
    fun setClickableText(tv: TextView, targetText: String, listener: View.OnClickListener) {
        val text = tv.text.toString()
        var x = BaseStringUtils.indexOfText(text, targetText, 0, false)
        val span = LinkSpan(listener, this)
        val string = SpannableString(tv.text)
        var i = 0
        while (i < text.length && x != -1) {
            x = BaseStringUtils.indexOfText(text, targetText, i, false)
            if (x == -1) {
                break
            }
            string.setSpan(span, x, targetText.length + x, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.setText(string, TextView.BufferType.SPANNABLE)
            tv.movementMethod = LinkMovementMethod.getInstance()
            i = x + 1
        }
    }


}
