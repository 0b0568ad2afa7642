/*
 * Hosts the ride history screen: a pager with three tabs whose titles come from the presenter's
 * translations, plus a local-broadcast receiver that opens a ride's invoice. onCreate registers
 * the receiver and onDestroy unregisters it, so the receiver is live for the fragment's whole
 * lifetime, not only while its view exists. onViewCreated makes this fragment the presenter's
 * navigator, then builds the pager adapter and links the tabs to it. Both a back press and the
 * click handler finish the host activity rather than popping the fragment.
 */
package com.aldania.client.drawer.myRides

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.FragmentHistoryListBinding
import unnamed.HistoryPagerAdapter
import unnamed.Navigator
import unnamed.RunnableTask
import unnamed.SupportPresenter
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class HistoryListFragment : BaseFragment<FragmentHistoryListBinding,SupportPresenter>(),Navigator {

    private lateinit var binding: FragmentHistoryListBinding
    @get:JvmName("viewModelProperty")
    private val viewModel by lazy { ViewModelFactory(this).create(SupportPresenter::class.java) }
    val tabTitles = ArrayList<String>()
    lateinit var factory: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    /**
     * Reading this before factory has been assigned throws, because factory is lateinit.
     */
    val vmProviderFactory get() = factory

    override fun getLayoutId() = R.layout.fragment_history_list

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // goToInvoice is already initialised here, because property initialisers run in the
        // constructor, before onCreate. Only intents with exactly this action reach it.
        broadcastManager.registerReceiver(goToInvoice, IntentFilter("RECEIVE_DIRECTION_INVOICE"))

    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            goToInvoice
        )
        super.onDestroy()
    }

    private val goToInvoice = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // requireActivity throws if the fragment is no longer attached when the broadcast
            // arrives.
            requireActivity().runOnUiThread {
                // Opens the invoice of the ride the broadcast carries (REQUEST_DATA).
                RunnableTask(29, intent, this@HistoryListFragment).run()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = getBinding()
        viewModel.setNavigator(this)
        binding.m2.setOnClickListener {
            requireActivity().finish()
        }

        // Each title falls back to English when its translation is null. The order must match the
        // adapter's pages, because the tab at position i shows tabTitles[i].
        tabTitles.add(viewModel.translationModel.txt_schedule ?: "Scheduled")
        tabTitles.add(viewModel.translationModel.txt_completed ?: "Completed")
        tabTitles.add(viewModel.translationModel.txt_cancelled ?: "Cancelled")

        val adapter = HistoryPagerAdapter(
            childFragmentManager, lifecycle,
            1
        )
        binding.p2.adapter = adapter

        // attach creates the tabs at once, so tabTitles must be filled before this call. An
        // adapter with more than three pages would index past the end of the list.
        TabLayoutMediator(
            binding.o2, binding.p2
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
