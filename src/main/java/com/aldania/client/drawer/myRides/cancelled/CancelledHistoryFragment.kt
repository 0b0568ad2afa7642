/*
 * Shows the cancelled rides as a list that fills page by page. onViewCreated builds an empty
 * adapter, resets the view model to page 1, attaches a scroll listener that holds this fragment,
 * and then asks for the first page. Each response comes back through showPage, which appends the
 * new rows after those already shown. showPage ends the loading state whether or not the request
 * succeeded. Back finishes the host activity.
 */
package com.aldania.client.drawer.myRides.cancelled

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.HistoryModel
import unnamed.CancelledHistoryAdapter
import unnamed.CancelledHistoryView
import unnamed.CancelledHistoryViewModel
import unnamed.FragmentCancelledHistoryBinding
import unnamed.HistoryScrollListener
import unnamed.UseCaseStateHolder

class CancelledHistoryFragment :
    BaseFragment<FragmentCancelledHistoryBinding,CancelledHistoryViewModel>(),CancelledHistoryView {

    lateinit var binding: FragmentCancelledHistoryBinding
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy {
        ViewModelFactory2(
            this
        ).create(CancelledHistoryViewModel::class.java)
    }
    lateinit var adapter: CancelledHistoryAdapter
    var isLoading = false
    lateinit var factory: UseCaseStateHolder
    val vmProviderFactory get() = factory

    override fun getLayoutId() = R.layout.fragment_cancelled_history

    override fun getViewModel() = getViewModel2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        getViewModel2().setNavigator(this)

        val driverList = ArrayList<RideRequest>()
        adapter = CancelledHistoryAdapter(
            driverList,
            this
        )
        val linearlayoutManager = LinearLayoutManager(requireContext())
        binding.m2.layoutManager = linearlayoutManager
        binding.m2.itemAnimator = DefaultItemAnimator()
        binding.m2.adapter = adapter
        // Set before loadPage, so the first request asks for page 1 even when the view is
        // recreated on a view model that is still held by this fragment.
        getViewModel2().page = 1

        binding.m2.addOnScrollListener(
            HistoryScrollListener(
                linearlayoutManager,
                this
            )
        )
        getViewModel2().loadPage()
    }

    fun getViewModel2(): CancelledHistoryViewModel {
        return viewModel
    }

    /** Appends a page of cancelled rides; null (a failed request) only ends the loading. */
    fun showPage(rows: List<HistoryModel.History>?) {
        // Cleared on every response, including a failed one, so the flag never stays set once an
        // answer has arrived.
        isLoading = false
        hideLoading()
        if (rows != null) {
            // Example: with 10 rows shown and 10 arriving, start is 10 and positions 10 to 19 are
            // announced as inserted, so the existing rows are not rebound.
            val start = adapter.items.size
            adapter.items.addAll(rows)
            adapter.notifyItemRangeInserted(start, rows.size)
        }
    }

    fun hideLoading() {
        binding.n2.hide()
        binding.n2.visibility = View.GONE
    }

}
