/*
 * Shows a company selection dialog built on BaseDialog and starts loading the agency list as soon
 * as its view is created. The view model is built lazily and is given this fragment as its
 * navigator. The loading block later casts that navigator back to reach a context. The request is
 * sent only when the fragment is attached and a network is available; otherwise the loading flag
 * is cleared at once.
 */
package com.aldania.client.dialogs.selectcompany

import android.os.Bundle
import android.view.View
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.BaseResponse
import retrofit2.Callback
import unnamed.AppUtils
import unnamed.SelectCompanyBinding
import unnamed.SelectCompanyViewModel
import unnamed.ViewContract
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2 as ViewModelLazyInitializer

class SelectCompany :
    BaseDialog<SelectCompanyBinding, SelectCompanyViewModel>(),
    ViewContract {

    lateinit var vmProviderFactory: UseCaseStateHolder

    /**
     * The view model is built on its first read, which happens in onViewCreated, not when the
     * fragment is constructed.
     */
    private val viewModelLazy = lazy(ViewModelLazyInitializer(this, 17))

    override fun getLayoutId(): Int = R.layout.dialog_select_company
    override fun getViewModel(): SelectCompanyViewModel = viewModelLazy.value as SelectCompanyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()
        (viewModelLazy.value as SelectCompanyViewModel).setNavigator(this)
        configureDialogWindow()
        (viewModelLazy.value as SelectCompanyViewModel).apply {
            // Paging restarts at page 1 each time the view is created.
            page = 1
            loadingState.set(true)
            // Request only while the dialog is attached and the device is online
            val fragment = navigator as SelectCompany
            val context = if (fragment.isAdded) fragment.requireContext() else null
            if (context != null && AppUtils.isNetworkAvailable(context)) {
                loadingState.set(true)
                @Suppress("UNCHECKED_CAST")
                connection.getAgencyList(headers).enqueue(callback as Callback<BaseResponse>)
            } else {
                // When the fragment is detached or offline, no request is sent and the loading
                // flag set above is turned off.
                loadingState.set(false)
            }
        }
    }
}
