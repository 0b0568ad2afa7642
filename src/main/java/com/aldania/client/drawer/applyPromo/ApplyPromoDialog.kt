package com.aldania.client.drawer.applyPromo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment
import unnamed.AppUtils
import unnamed.ApplyPromoPresenter
import unnamed.FragmentApplyPromoBinding
import unnamed.ClickHandler
import unnamed.BackKeyListener
import unnamed.PromoAdapter
import unnamed.UseCaseStateHolder

/**
 * Full-screen dialog for entering or picking a promo code. It loads the promos offered for
 * [rideType] (`user/promocode`); an applied code goes back to the ride confirm screen that opened
 * it, which sends it with the booking.
 */
class ApplyPromoDialog : BaseDialog<FragmentApplyPromoBinding, ApplyPromoPresenter>() {

    @JvmField var loginInjector: Any? = null
    lateinit var loginServices: UseCaseStateHolder
    val vmProviderFactory: UseCaseStateHolder get() = loginServices

    val presenter: ApplyPromoPresenter by lazy {
        ViewModelProvider(this, vmProviderFactory)[ApplyPromoPresenter::class.java]
    }
    lateinit var binding: FragmentApplyPromoBinding
    var promoAdapter: PromoAdapter? = null
    private val promos = ArrayList<Any>()

    override fun getLayoutId(): Int = R.layout.fragment_apply_promo

    override fun getViewModel(): ApplyPromoPresenter = presenter

    override fun showMessage(message: String?, model: TranslationModel?) {
        AppUtils.showMessageDialog(hostActivity, message, model)
    }

    val hostActivity: FragmentActivity?
        get() = if (isAdded) requireActivity() else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        presenter.navigator = this
        configureDialogWindow()
        dialog?.setOnKeyListener(BackKeyListener(this, 0))
        selectedTripType = rideType
        binding.backImg.setOnClickListener(ClickHandler(this, 3))

        promoAdapter = PromoAdapter(promos, presenter.session, presenter.connect, this)
        binding.promocodeRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.promocodeRecycler.itemAnimator = DefaultItemAnimator()
        binding.promocodeRecycler.adapter = promoAdapter

        presenter.requestType = 0
        presenter.loading.set(true)
        presenter.connect.getPromoCodes(presenter.headers, rideType).enqueue(presenter.callback)
    }

    /**
     * Hands the applied code to the ride confirm screen that opened this dialog, which asks for its
     * agencies' prices again with the code, as on opening; its agency list is built anew from that answer.
     */
    fun confirmPromo() {
        appliedPromoCode = presenter.promoCodeInput.value ?: ""
        val rideConfirm = parentFragment as? RideConfirmFragment ?: return
        val rideViewModel = rideConfirm.getLazyViewModel()
        rideViewModel.promoCode.set(appliedPromoCode)
        rideViewModel.promoApplied.set(appliedPromoCode.isNotEmpty())
        rideConfirm.etaUpdater = null
        rideConfirm.fetchAgencies()
    }

    /** Back key: the keyboard goes before the dialog is dismissed. */
    fun handleBackKey() {
        view?.let { hideKeyboard(it) }
    }

    /** The back button: the keyboard goes before the dialog is dismissed. */
    fun handleButtonClick() {
        handleBackKey()
    }

    companion object {
        var appliedPromoCode: String = ""
        var isFromRideConfirm: Boolean = false
        var rideType: String = ""
        var selectedTripType: String? = null
    }
}
