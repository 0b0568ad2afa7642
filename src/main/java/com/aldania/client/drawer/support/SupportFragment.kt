package com.aldania.client.drawer.support

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import unnamed.AdminContactPresenter
import unnamed.FragmentSupportBinding
import unnamed.Navigator
import unnamed.UseCaseStateHolder

/**
 * The support hub: calls customer care (the number comes from `customer-care`) and leads to the
 * complaint history, SOS and the FAQ; its binding handles those taps.
 */
class SupportFragment : BaseFragment<FragmentSupportBinding, AdminContactPresenter>(), Navigator {

    lateinit var viewModelFactory: UseCaseStateHolder

    @get:JvmName("viewModelProperty")
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AdminContactPresenter::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_support

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        view.findViewById<View>(R.id.back_img).setOnClickListener {
            if (!findNavController().popBackStack()) requireActivity().finish()
        }
        if (isNetworkAvailable()) viewModel.getCustomerCare() else showNoNetworkMessage()
    }
}
