/*
 * Shows a waiting dialog with a slider. Completing the slide sends a request carrying the view
 * model's request id, and a RECEIVE_TRIP_STATUS local broadcast dismisses the dialog. The receiver
 * is active only between onResume and onPause, and the view model is built lazily on first use.
 */
package com.aldania.client.dialogs.waitingProgress

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel
import com.ncorti.slidetoact.SlideToActView
import com.ncorti.slidetoact.SlideToActView.OnSlideCompleteListener as SlideCompleteListener
import unnamed.AppUtils
import unnamed.UseCaseStateHolder
import unnamed.ViewModelFactoryLambda2
import unnamed.WaitingProgressDialogBinding
import unnamed.WaitingProgressNavigator
import unnamed.WaitingProgressViewModel

class WaitingProgressDialog : BaseDialog<WaitingProgressDialogBinding, WaitingProgressViewModel>(), WaitingProgressNavigator, SlideCompleteListener {




    /**
     * Builds the view model on first access through the factory function, cast to return the view
     * model type.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = lazy(
        ViewModelFactoryLambda2(this, 29) as () -> WaitingProgressViewModel
    )
    /**
     * Renames the JVM getter, since the default getViewModel name would clash with the override
     * below.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: WaitingProgressViewModel by viewModelLazy

    private lateinit var binding: WaitingProgressDialogBinding


    override fun getLayoutId() = R.layout.dialog_waiting_progress

    override fun getViewModel() = viewModel
    var presenter : UseCaseStateHolder? = null
    /**
     * Throws a NullPointerException when read before presenter is assigned.
     */
    val vmProviderFactory: UseCaseStateHolder get() = presenter!!

    private val tripDetailsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dismiss()
        }
    }


    override fun onPause() {
        // Paired with registration in onResume, so trip status broadcasts close the dialog only
        // while it is resumed; those sent while paused are missed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tripDetailsReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            tripDetailsReceiver, IntentFilter("RECEIVE_TRIP_STATUS")
        )


    }

    override fun showMessage(service: String?, translationModel: TranslationModel?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        this.viewModel.setNavigator(this)

        configureDialogWindow()

        viewModel.tripId = "null"
        binding.slideView.onSlideCompleteListener = this

    }

    /** The slider was slid to the end: cancel the request this dialog waits on. */
    override fun onSlideComplete(view: SlideToActView) {
        // Without a network, nothing is sent. The shared params map is cleared first so that keys
        // from an earlier send do not go out with this one.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            val params = viewModel.requestParams
            params.clear()
            params["request_id"] = viewModel.requestId
            viewModel.sendRequest(params)
        }
    }

}
