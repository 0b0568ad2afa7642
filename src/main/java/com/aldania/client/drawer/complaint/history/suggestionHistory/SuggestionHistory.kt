/*
 * Shows the suggestion history with the same flow as the complaint history screen. The fragment
 * registers itself as the view model's navigator, attaches an empty SuggestionAdapter, and, only
 * when the network check passes, raises the loading flag and queues getSuggestionHistory.
 * Otherwise it shows the no-network message through the navigator.
 */
package com.aldania.client.drawer.complaint.history.suggestionHistory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import retrofit2.Callback
import unnamed.BackPressedCallback as BackPressHandler
import unnamed.SuggestionAdapter
import unnamed.SuggestionHistoryBinding
import unnamed.SuggestionHistoryView
import unnamed.SuggestionViewModel
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2

class SuggestionHistory : BaseFragment<SuggestionHistoryBinding, SuggestionViewModel>(), SuggestionHistoryView{

    /**
     * The getter gets a JVM name so the lazy property doesn't collide with the getViewModel()
     * override that returns it.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy { ViewModelFactoryLambda2(this, 22).invoke() as SuggestionViewModel }
    override fun getLayoutId(): Int {
        return R.layout.fragment_suggestion_history
    }

    override fun getViewModel(): SuggestionViewModel {
        return viewModel
    }

    lateinit var binding: SuggestionHistoryBinding
    lateinit var adapter: SuggestionAdapter
    lateinit var navigator: UseCaseStateHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops handling back presses
        // once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressHandler(this,4))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // This has to come first, because both branches below reach the fragment again through
        // requireNavigator().
        viewModel.setNavigator(this)
        val suggestionList = arrayListOf<Any>()
        adapter = SuggestionAdapter(suggestionList, this)
        binding.suggestionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestionsRecycler.adapter = adapter
        // Load the suggestion history only when the network is available
        if ((viewModel.requireNavigator() as BaseFragment<*, *>).isNetworkAvailable()) {
            // This flag stays true after this method returns; the view model's callback is left to
            // react to the result.
            viewModel.isLoading.set(true)
            val params = viewModel.requestParams
            val call = viewModel.apiService.getSuggestionHistory(params)
            // The request runs off the main thread; the cast requires apiCallback to handle
            // BaseResponse results.
            call.enqueue(viewModel.apiCallback as Callback<BaseResponse>)
        } else {
            (viewModel.requireNavigator() as BaseFragment<*, *>).showNoNetworkMessage()
        }
    }

}
