/*
 * Shows the rider's SOS contacts in a list and adds new ones, which come back from the add sheet
 * as a local broadcast. The receiver listens only between onViewCreated and onDestroyView. While
 * it listens, each contact carrying both extras is trimmed and sent to viewModel.addSos, if the
 * network is up. The list is fetched once each time the view is created, and showSos swaps in a
 * fresh adapter whenever a result arrives.
 */
package com.aldania.client.drawer.sos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.SosModel
import com.aldania.client.dialogs.addSos.AddSosBottomSheet
import unnamed.FragmentSosBinding
import unnamed.Navigator
import unnamed.SosListAdapter
import unnamed.SosFragmentProvider
import unnamed.SosViewModel
import unnamed.UseCaseStateHolder

/**
 * The SOS contacts: lists them, adds one through AddSosBottomSheet (which sends the contact back
 * as the local broadcast SEND_SOS_CONTACT), deletes one from its row, and dials one.
 */
class SosFragment : BaseFragment<FragmentSosBinding, SosViewModel>(), Navigator {
    /** The injected view-model factory. */
    lateinit var vmProviderFactory: UseCaseStateHolder

    /**
     * Built on the first read of viewModel, not when the fragment is constructed.
     */
    private val viewModelLazy = lazy { SosFragmentProvider(this, 1).invoke() as SosViewModel }
    val viewModel: SosViewModel
        @JvmName("sosViewModel") get() = viewModelLazy.value

    private val contactReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast lacking either extra is dropped silently, and no add request is sent.
            val name = intent.getStringExtra("firstname") ?: return
            val phone = intent.getStringExtra("phone_number") ?: return
            // With no network the contact is not kept for later; only the message shows.
            if (isNetworkAvailable()) viewModel.addSos(name.trim(), phone.trim()) else showNoNetworkMessage()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sos

    override fun getViewModel(): SosViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        val binding = getBinding()
        binding.sosList.layoutManager = LinearLayoutManager(requireContext())
        binding.titleText.text = viewModel.translationModel.txt_sos
        binding.addButton.text = viewModel.translationModel.txt_add_emergency
        binding.backButton.setOnClickListener {
            // navigateUp returns false when the graph has nothing to go back to, so the activity
            // is closed instead.
            if (!findNavController().navigateUp()) requireActivity().finish()
        }
        binding.addButton.setOnClickListener { openAddSheet() }
        // Paired with the unregister in onDestroyView, so each view registers exactly once and no
        // broadcast reaches a destroyed view.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(contactReceiver, IntentFilter("SEND_SOS_CONTACT"))
        if (isNetworkAvailable()) viewModel.getSos() else showNoNetworkMessage()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(contactReceiver)
        super.onDestroyView()
    }

    /** Opens the sheet that asks for a name and a number. */
    fun openAddSheet() {
        // The tag check stops a double tap from stacking two sheets.
        if (childFragmentManager.findFragmentByTag("AddSosBottomSheet") != null) return
        // The sheet reads its texts from this shared static field, so it must be set before show.
        AddSosBottomSheet.mTranslationModel = viewModel.translationModel
        AddSosBottomSheet().show(childFragmentManager, "AddSosBottomSheet")
    }

    /** Shows the contacts that `sos` returned. */
    fun showSos(list: List<SosModel.Sos>) {
        // A new adapter replaces the whole list on each result rather than updating rows.
        getBinding().sosList.adapter = SosListAdapter(ArrayList<Any>(list), this)
    }
}
