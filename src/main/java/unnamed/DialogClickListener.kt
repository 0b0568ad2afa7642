/*
 * Handles clicks on an AlertDialog's buttons. Type 0 only dismisses the dialog. Any other type
 * first checks whether the parent fragment is an SosFragment and a shared alertTitle is set; if
 * so, and the network is up, it sends a delete-SOS request through the parent's view model, and
 * then dismisses in every case.
 */
package unnamed

import android.view.View
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.BaseResponse
import com.aldania.client.dialogs.alertDialog.AlertDialog
import com.aldania.client.drawer.sos.SosFragment
import retrofit2.Call
import retrofit2.Callback

class DialogClickListener(val alertDialog: AlertDialog, val type: Int) :
  View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (type) {
            0 -> alertDialog.dismissAllowingStateLoss()
            else -> {
                if (alertDialog.requireParentFragment() is SosFragment) {
                    // The SOS id is read from the AlertDialog companion's alertTitle, not from
                    // this instance.
                    val sosId = AlertDialog.alertTitle
                    if (sosId != null) {
                        val viewModel = (alertDialog.requireParentFragment() as SosFragment).viewModel
                        // Only sends the request while the network is available
                        if ((viewModel.getNavigator() as BaseFragment<*, *>).isNetworkAvailable()) {
                            // The request type and loading flag are set before enqueueing, so the
                            // shared callback sees them when the response arrives.
                            viewModel.requestType = 2
                            viewModel.loading.setValue(true)
                            val call: Call<BaseResponse> =
                                viewModel.apiService.deleteSos(viewModel.requestParams, sosId)
                            call.enqueue(viewModel.callback as Callback<BaseResponse>)
                        }
                    }
                }
                // Runs whether or not a request was sent, so the dialog closes even offline or
                // without an id.
                alertDialog.dismissAllowingStateLoss()
            }
        }
    }
}
