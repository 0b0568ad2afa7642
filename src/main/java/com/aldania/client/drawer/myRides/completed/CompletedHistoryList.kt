/*
 * Shows completed rides a page at a time. onViewCreated empties the rows and attaches a
 * HistoryAdapter and a HistoryScrollListener to the list. It then sets the view model's page to 1
 * and asks it to load. The view model answers through showPage, which hides the loader and appends
 * to the same list the adapter reads. isLoaded is set before the first load and cleared when a
 * page, or a failed null answer, arrives. A tapped row comes back as onRideSelected, which
 * broadcasts the ride inside the app instead of navigating.
 */
package com.aldania.client.drawer.myRides.completed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.connection.responseModels.RequestData
import unnamed.CompletedHistoryViewModel
import unnamed.FragmentCompletedHistoryListBinding
import unnamed.HistoryAdapter
import unnamed.HistoryScrollListener
import unnamed.Navigator
import unnamed.RideHistoryCallback
import unnamed.Session
import unnamed.UseCaseStateHolder
import java.io.Serializable

/**
 * Lists completed rides page by page; a row opens its invoice through the history host, which
 * listens for RECEIVE_DIRECTION_INVOICE.
 */
class CompletedHistoryList : BaseFragment<FragmentCompletedHistoryListBinding, CompletedHistoryViewModel>(),
    Navigator, RideHistoryCallback {

    lateinit var binding: FragmentCompletedHistoryListBinding
    lateinit var factory: UseCaseStateHolder
    val vmProviderFactory get() = factory
    lateinit var adapter: HistoryAdapter
    /**
     * The one list the adapter shows; showPage adds to it in place and reports only the added
     * range to the adapter.
     */
    private val items = ArrayList<HistoryModel.History?>()
    /**
     * True from the first load request until a page, or a failed null answer, reaches showPage.
     */
    var isLoaded = false

    /**
     * The JVM name keeps this private getter apart from the public viewModel property, whose
     * getter already takes the name getHistoryViewModel.
     */
    @get:JvmName("historyViewModelProperty")
    private val historyViewModel by lazy {
        ViewModelProvider(this, factory).get(CompletedHistoryViewModel::class.java)
    }

    @get:JvmName("getHistoryViewModel")
    val viewModel: CompletedHistoryViewModel
        get() = historyViewModel

    fun viewModel(): CompletedHistoryViewModel = historyViewModel

    override fun getLayoutId() = R.layout.fragment_completed_history_list

    override fun getViewModel() = historyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        historyViewModel.setNavigator(this)
        // A fragment can outlive its view, so items may still hold rows from an earlier view;
        // without clearing, they would show twice once page 1 loads again.
        items.clear()
        adapter = HistoryAdapter(items, this, Session(requireContext()))
        val layoutManager = LinearLayoutManager(requireContext())
        binding.m2.layoutManager = layoutManager
        binding.m2.itemAnimator = DefaultItemAnimator()
        binding.m2.adapter = adapter
        binding.m2.addOnScrollListener(HistoryScrollListener(layoutManager, this))
        // Paging starts again at 1 for each new view, matching the emptied rows.
        historyViewModel.page = 1
        isLoaded = true
        historyViewModel.loadPage()
    }

    /** Appends a page of completed rides; null (a failed request) only ends the loading. */
    fun showPage(rows: List<HistoryModel.History>?) {
        isLoaded = false
        binding.n2.hide()
        binding.n2.visibility = View.GONE
        if (rows != null) {
            val start = items.size
            items.addAll(rows)
            // For example, with 10 rows held and a page of 5 arriving, start is 10 and rows 10 to
            // 14 are announced as inserted, so only they are bound and animated.
            adapter.notifyItemRangeInserted(start, rows.size)
        }
    }

    /** Asks the history host to open this ride's invoice. */
    override fun onRideSelected(data: RequestData.Data) {
        val intent = Intent("RECEIVE_DIRECTION_INVOICE")
        intent.putExtra("REQUEST_DATA", data as Serializable)
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    fun bindItem(data: RequestData.Data) = onRideSelected(data)
}
