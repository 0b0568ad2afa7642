/*
 * Shows the scheduled rides with the same paging flow as the cancelled list. onViewCreated sets up
 * an empty adapter and a scroll listener, resets the view model to page 1, and loads that page;
 * showPage then appends each result. clearList empties the list so it can be loaded again from the
 * start. scheduledHistoryViewModel exposes the same view model under another name. Back finishes
 * the host activity.
 */
package com.aldania.client.drawer.myRides.scheduled

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.HistoryModel
import unnamed.FragmentScheduledHistoryBinding
import unnamed.ScheduledHistoryAdapter
import unnamed.HistoryScrollListener
import unnamed.ScheduledHistoryView
import unnamed.ScheduledHistoryViewModel
import unnamed.UseCaseStateHolder

class ScheduledHistoryFragment: BaseFragment<FragmentScheduledHistoryBinding,ScheduledHistoryViewModel>(),
    ScheduledHistoryView {

    lateinit var binding: FragmentScheduledHistoryBinding
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy {
        ViewModelFactory2(
            this
        ).create(ScheduledHistoryViewModel::class.java)
    }
    lateinit var adapter: ScheduledHistoryAdapter
    var isLoading = false
    lateinit var factory: UseCaseStateHolder
    val vmProviderFactory get() = factory
    /**
     * Returns the same instance as getViewModel2; it does not create a second view model.
     */
    val scheduledHistoryViewModel get() = getViewModel2()

    override fun getLayoutId() = R.layout.fragment_scheduled_history

    override fun getViewModel() = getViewModel2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start and tied to this fragment's lifecycle, so while the fragment
        // exists, back leaves the whole activity.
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


        val driverList = ArrayList<CardPojo>()
        adapter = ScheduledHistoryAdapter(
            driverList,
            this
        )
        val linearlayoutManager = LinearLayoutManager(requireContext())
        binding.m2.layoutManager = linearlayoutManager
        binding.m2.itemAnimator = DefaultItemAnimator()
        binding.m2.adapter = adapter

        // Reset before loadPage, so the first request asks for page 1.
        getViewModel2().page = 1

        binding.m2.addOnScrollListener(
            HistoryScrollListener(
                linearlayoutManager,
                this
            )
        )
        getViewModel2().loadPage()

    }


    fun getViewModel2(): ScheduledHistoryViewModel {
        return viewModel
    }

    /** Appends a page of scheduled rides; null (a failed request) only ends the loading. */
    fun showPage(rows: List<HistoryModel.History>?) {
        // Cleared even when rows is null, so a failed request does not leave loading set.
        isLoading = false
        hideLoading()
        if (rows != null) {
            // Example: with 5 rows shown and 3 new ones, start is 5 and positions 5 to 7 are
            // inserted.
            val start = adapter.items.size
            adapter.items.addAll(rows)
            adapter.notifyItemRangeInserted(start, rows.size)
        }
    }

    /** Empties the list before it is loaded again from the first page. */
    fun clearList() {
        // Uses notifyDataSetChanged because every row is removed at once. It leaves the view
        // model's page untouched.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
    }

    fun hideLoading() {
        binding.n2.hide()
        binding.n2.visibility = View.GONE
    }
}
