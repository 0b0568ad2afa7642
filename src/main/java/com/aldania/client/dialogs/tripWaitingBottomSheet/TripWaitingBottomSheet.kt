/*
 * Shows a bottom sheet while a request is pending and closes it when a local broadcast reports no
 * driver found or a user cancellation. The caller gives the request and texts to newInstance,
 * which stores them in companion fields. onViewCreated later copies those fields into a
 * PickupViewModel, so newInstance must run first. The view model's search runnable is posted when
 * the view is ready and removed on dismiss.
 */
package com.aldania.client.dialogs.tripWaitingBottomSheet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.RequestData
import unnamed.BindingInflater
import unnamed.Navigator
import unnamed.PickupViewModel
import unnamed.PickupViewModelFactory
import unnamed.TripWaitingBottomSheetBinding
import unnamed.ViewClickListener

class TripWaitingBottomSheet : BottomSheetDialogFragment(), Navigator {


    /**
     * The isAdded check ignores a broadcast that arrives while the fragment is detached.
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state has
     * been saved.
     */
    private val noDriverReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isAdded){
                dismissAllowingStateLoss()
            }
        }
    }

    private val requestCancelledReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isAdded){
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        var requestData: RequestData.Data? = null
        var sharedState: Any? = null

        /**
         * Being lateinit, this throws in onViewCreated if newInstance never ran in this process.
         */
        lateinit var mTranslationModel: TranslationModel

        /** A sheet for the request [data], with the texts of [model]; [host] is what shows it. */
        fun newInstance(model: TranslationModel, data: RequestData.Data, host: Any?): TripWaitingBottomSheet {
            mTranslationModel = model
            requestData = data
            sharedState = host
            return TripWaitingBottomSheet()
        }
    }

    fun getModel(): PickupViewModel = model
    private lateinit var model: PickupViewModel

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Registered in onCreate and unregistered in onDestroy, so the sheet reacts even while
        // stopped, for its whole fragment lifetime.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            noDriverReceiver, IntentFilter("NO_DRIVER_FOUND"))

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            requestCancelledReceiver, IntentFilter("request/cancel/user"))
    }

    override fun showMessage(service: String?, translationModel: TranslationModel?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflate(inflater, R.layout.trip_waiting_bottom_sheet, container, false)
        return binding.root
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(noDriverReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(requestCancelledReceiver)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removes the runnable posted in onViewCreated so it does not run after the sheet closes.
        getModel().mainHandler.removeCallbacks(getModel().searchRunnable)
        super.onDismiss(dialog)
    }

    lateinit var binding: TripWaitingBottomSheetBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val factory = PickupViewModelFactory(requireActivity().application,mTranslationModel)
        // Back press and outside taps cannot close the sheet; it closes only through a dismiss
        // call such as those in the receivers.
        setCancelable(false)
        model = ViewModelProvider(this, factory).get(PickupViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = getModel()


        getModel().apply {
            // Inside apply, the plain name is the model's own property, so the class name is
            // needed to read the companion value.
            requestData = TripWaitingBottomSheet.requestData
            pickupAddress.set(requestData?.pickAddress ?: "")
            dropoffAddress.set(requestData?.dropAddress ?: "")
            searchQuery.set(requestData?.stops?.address)
            // Loading is true whenever stops is present. Searching is true only when
            // serviceCategory matches RENTAL in any case, so "rental" gives true and a null
            // category gives false through == true.
            isLoading.value = requestData?.stops != null
            isSearching.value =   requestData?.serviceCategory?.equals("RENTAL", ignoreCase = true) == true
        }

        getModel().mainHandler.post(getModel().searchRunnable)

        binding.actionButton.setOnClickListener(ViewClickListener(this, 5))
    }



}
