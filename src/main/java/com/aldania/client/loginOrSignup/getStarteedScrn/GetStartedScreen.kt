/*
 * Hosts the get-started screen. On creation it adds a back-press handler tied to this fragment's
 * lifecycle. When the view is ready, it makes itself the view model's navigator and requires that
 * session data is already present. The view model comes lazily from the factory held in navigator,
 * reached through vmProviderFactory.
 */
package com.aldania.client.loginOrSignup.getStarteedScrn

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.BackPressedCallback
import unnamed.BaseViewModel
import unnamed.FragmentGetStartedBinding
import unnamed.GetStartedResponseHandler
import unnamed.Navigator
import unnamed.ViewModelFactoryProvider
import unnamed.ActivityComponent

class GetStartedScreen : BaseFragment<FragmentGetStartedBinding, GetStartedResponseHandler>(),
    Navigator {
    @get:JvmName("viewModelProperty")
    private val viewModel: GetStartedResponseHandler by lazy {
        // vmProviderFactory unwraps navigator with !!, so reading the view model before navigator
        // is set throws NullPointerException.
        ViewModelProvider(this, vmProviderFactory)[GetStartedResponseHandler::class.java]
    }

    private var started = false

    /** Set by the first back press; TaskRunnable clears it after a delay. */
    var backPressedOnce = false

    @JvmField var navigator: ViewModelFactoryProvider? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    val vmProviderFactory: ViewModelFactoryProvider
        get() = navigator!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_get_started
    }

    override fun getViewModel(): GetStartedResponseHandler? {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            dispatcher.addCallback(this, BackPressedCallback(this, 12))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding() as FragmentGetStartedBinding
        // After this, session is read with !!, which throws NullPointerException when it holds no
        // value yet.
        viewModel.navigator = this
        // the country and language data must already be loaded
        viewModel.session.value!!
    }
}
