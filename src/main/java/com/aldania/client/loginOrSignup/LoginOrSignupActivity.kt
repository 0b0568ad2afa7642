package com.aldania.client.loginOrSignup

import androidx.lifecycle.ViewModelProvider
import com.aldania.client.R
import com.aldania.client.base.BaseAppActivity
import dagger.android.AndroidInjector
import unnamed.ActivityComponent
import unnamed.ActivitySignupBinding
import unnamed.LoginOrSignupViewModel
import unnamed.UseCaseStateHolder

/**
 * Hosts the login graph (get started, tour, phone login, OTP, register) in the nav host of
 * activity_signup. A finished sign-in or sign-up starts DrawerActivity.
 */
class LoginOrSignupActivity : BaseAppActivity<ActivitySignupBinding, LoginOrSignupViewModel>() {

    @JvmField
    var androidInjector: ActivityComponent? = null
    lateinit var viewModelFactory: UseCaseStateHolder
    val vmProviderFactory: UseCaseStateHolder
        get() = viewModelFactory

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> =
        (androidInjector as AndroidInjector<Any>?) ?: super.androidInjector()

    @get:JvmName("viewModelProperty")
    private val viewModel: LoginOrSignupViewModel by lazy {
        ViewModelProvider(this, vmProviderFactory)[LoginOrSignupViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.activity_signup

    override fun getViewModel(): LoginOrSignupViewModel = viewModel
}
