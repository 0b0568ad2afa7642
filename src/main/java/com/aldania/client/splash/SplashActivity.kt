package com.aldania.client.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aldania.client.R
import com.aldania.client.base.BaseAppActivity
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.loginOrSignup.LoginOrSignupActivity
import com.google.android.gms.location.LocationServices
import dagger.android.AndroidInjector
import unnamed.ActivityComponent
import unnamed.ActivitySplashBinding
import unnamed.DeferredAction
import unnamed.MultiCallback
import unnamed.Navigator
import unnamed.SplashViewModel
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2

/**
 * The launcher: loads the countries, languages and translations into the session, checks the
 * location permissions (DisclosureDialog asks for them), reads the last location and opens
 * DrawerActivity when a token is saved, else LoginOrSignupActivity.
 */
class SplashActivity : BaseAppActivity<ActivitySplashBinding, SplashViewModel>(), Navigator {

    @JvmField
    var androidInjector: ActivityComponent? = null
    lateinit var viewModelFactory: UseCaseStateHolder
    val vmProviderFactory: UseCaseStateHolder
        get() = viewModelFactory

    private val viewModelLazy = lazy(ViewModelFactoryLambda2(this, 20))

    private var navigated = false

    /** DisclosureDialog's word that every location permission is granted. */
    private val permissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            initServices()
            navigateNext()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> =
        (androidInjector as AndroidInjector<Any>?) ?: super.androidInjector()

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getViewModel(): SplashViewModel = viewModelLazy.value as SplashViewModel

    /** The view model, whose session keeps the last location. */
    fun getSettingsStore(): SplashViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().setNavigator(this)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(permissionReceiver, IntentFilter("RECEIVE_LOCATION_PERMISSION_RESULT"))
        getViewModel().fetchLanguages()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(permissionReceiver)
        super.onDestroy()
    }

    /** Called by the view model once the session holds the language data. */
    fun onLanguagesLoaded() {
        Handler(Looper.getMainLooper()).post(DeferredAction(this, 8))
    }

    /** Stores the last known location in the session (MultiCallback kind 23). */
    fun initServices() {
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener(MultiCallback(this, 23))
    }

    fun navigateNext() {
        if (navigated || isFinishing) return
        navigated = true
        val loggedIn = !getViewModel().session.getValue("AccessToken").isNullOrEmpty()
        val next = if (loggedIn) DrawerActivity::class.java else LoginOrSignupActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        /** Read by MultiCallback before it stores a location, which loads this class. */
        @JvmField
        val classInitMarker = SplashActivity::class.java.name
    }
}
