/*
 * Shows the referral code held by ReferralViewModel and lets the user share it. onViewCreated
 * takes the title from the translations and wires the back and share buttons. It asks for the
 * referral only when a network is available, otherwise it shows the no-network message. shareCode
 * gets the code at the moment of the tap, so an empty or not yet loaded code does nothing.
 */
package com.aldania.client.drawer.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.ClickHandler
import unnamed.FragmentReferralBinding
import unnamed.Navigator
import unnamed.ReferralViewModel
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2

/** The referral screen: shows the user's code and shares it. */
class ReferralFrag : BaseFragment<FragmentReferralBinding, ReferralViewModel>(), Navigator {
    /** The injected view-model factory. */
    lateinit var vmProviderFactory: UseCaseStateHolder

    private val viewModelLazy = lazy { ViewModelFactoryLambda2(this, 5).invoke() as ReferralViewModel }

    override fun getLayoutId(): Int = R.layout.fragment_referral

    override fun getViewModel(): ReferralViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = getViewModel()
        model.setNavigator(this)
        val binding = getBinding()
        binding.backButton.setOnClickListener(ClickHandler(this, 24))
        binding.titleText.text = model.translationModel.text_title_Referralcode
        // The code is read on each tap, not at setup, so a code that loads later is still the one
        // shared.
        binding.shareButton.setOnClickListener { shareCode(model.referralCode.get()) }
        if (isNetworkAvailable()) model.getReferral() else showNoNetworkMessage()
    }

    /** Hands the code to the apps that can send text. */
    fun shareCode(code: String?) {
        if (code.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, code)
        // A null title leaves the chooser with the system's default title, and the chooser appears
        // even when the user has set a default app for sending text.
        startActivity(Intent.createChooser(intent, null))
    }
}
