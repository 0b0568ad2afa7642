/*
 * Shows the complaint history in a vertical RecyclerView and, if the network is available, starts
 * an asynchronous request for that history. The view model is built lazily and gets this fragment
 * as its navigator before the request, because the network check and the no-network message both
 * go back through requireNavigator(). The adapter starts with an empty list, and the response goes
 * to the view model's apiCallback rather than to this fragment.
 */
package com.aldania.client.drawer.complaint.history.complaintsHistory

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import retrofit2.Callback
import unnamed.BackPressedCallback
import unnamed.ComplaintsAdapter
import unnamed.ComplaintsHistoryBinding
import unnamed.ComplaintsViewModel
import unnamed.ComplaintsHistoryView
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda
import unnamed.ActivityComponent

class ComplaintsHistory : BaseFragment<ComplaintsHistoryBinding, ComplaintsViewModel>(), ComplaintsHistoryView{
    override fun getLayoutId(): Int {
        return R.layout.fragment_complaints_history
    }

    override fun getViewModel(): ComplaintsViewModel {
        return viewModel
    }
    /**
     * The JVM getter is renamed so it doesn't clash with the getViewModel() override, which
     * returns this same lazily built instance.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy { ViewModelFactoryLambda(this, 7).invoke() as ComplaintsViewModel }

    lateinit var binding: ComplaintsHistoryBinding
    lateinit var adapter: ComplaintsAdapter
    lateinit var navigator: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as the lifecycle owner keeps the callback active only
        // while the fragment is started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this,5))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        // This must run before requireNavigator() below, which reads the navigator set here.
        viewModel.setNavigator(this)
        val complaintsList = arrayListOf<Any>()
        // The adapter starts with no items; nothing in this fragment adds to complaintsList.
        adapter = ComplaintsAdapter(complaintsList, this)
        binding.complaintsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.complaintsRecycler.adapter = adapter
        // Load the complaint history only when the network is available
        if ((viewModel.requireNavigator() as BaseFragment<*, *>).isNetworkAvailable()) {
            // The loading flag is raised before the call is queued, and this fragment never lowers
            // it.
            viewModel.isLoading.set(true)
            val params = viewModel.requestParams
            val call = viewModel.apiService.getComplaintHistory(params)
            // enqueue returns at once, and the callback runs once the request finishes; the cast
            // assumes apiCallback accepts BaseResponse.
            call.enqueue(viewModel.apiCallback as Callback<BaseResponse>)
        } else {
            (viewModel.requireNavigator() as BaseFragment<*, *>).showNoNetworkMessage()
        }
    }

}
