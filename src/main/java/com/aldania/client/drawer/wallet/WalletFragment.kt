/*
 * Shows the wallet screen. On creation it adds a back-press handler, and once the view exists it
 * sets itself as the view model's navigator and starts the first page of the wallet request. The
 * view model is built lazily from the factory in navigator, so that field must be set before it is
 * first read. Each call to showHistory builds a new layout manager and adapter.
 */
package com.aldania.client.drawer.wallet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.WalletResponsModel
import retrofit2.Call
import retrofit2.Callback
import unnamed.ManagerHolder
import unnamed.StreamState
import unnamed.UseCaseStateHolder
import unnamed.WalletBackCallback
import unnamed.WalletClickListener
import unnamed.WalletHistoryAdapter
import unnamed.WalletNavigator

class WalletFragment : BaseFragment<StreamState, ManagerHolder>(), WalletNavigator {
    lateinit var binding: StreamState

    var navigator: UseCaseStateHolder? = null

    @get:JvmName("viewModelProperty")
    private val viewModel: ManagerHolder by lazy {
        // Throws NullPointerException if navigator is still null on first access; later reads
        // reuse the same instance.
        ViewModelProvider(this, navigator!!).get(ManagerHolder::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet
    }

    override fun getViewModel(): ManagerHolder {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            dispatcher.addCallback(this, WalletBackCallback(this, 9))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        viewModel.setNavigator(this)
        binding.actionButton.setOnClickListener(WalletClickListener(this, 8))
        // start loading the wallet
        viewModel.page = 0
        viewModel.loading.setValue(true)
        // The request runs asynchronously, and its response goes to the view model's callback, not
        // to this fragment.
        val call: Call<BaseResponse> = viewModel.api.getWallet(viewModel.headers)
        call.enqueue(viewModel.callback as Callback<BaseResponse>)
    }

    /** Shows the rows of the wallet's history, newest first. */
    fun showHistory(history: ArrayList<WalletResponsModel>, data: BaseResponse.DataObjectsAllApi) {
        binding.walletHistoryList.layoutManager = LinearLayoutManager(requireContext())
        // The history is copied into a new list, so the adapter does not share the caller's list.
        binding.walletHistoryList.adapter = WalletHistoryAdapter(ArrayList(history), data)
    }
}
