/*
 * Click listener for two dialog buttons, chosen by which public constructor is used. The
 * (activity, dialog) form sets kind 0: it resets the view model's retry count, shows loading,
 * re-sends the in-progress request with the view model's headers and callback, then dismisses. The
 * (dialog, activity) form dismisses and opens the system location settings screen.
 */
package unnamed

import android.app.Dialog as PromptDialog
import android.content.Intent
import android.view.View
import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.DrawerActivity
import retrofit2.Callback

class DialogButtonListener private constructor(
    private val kind: Int,
    private val dialog: PromptDialog,
    private val activity: DrawerActivity
) : View.OnClickListener {

    constructor(dialog: PromptDialog, activity: DrawerActivity) : this(1, dialog, activity)

    constructor(activity: DrawerActivity, dialog: PromptDialog) : this(0, dialog, activity)

    override fun onClick(view: View) {
        val c = activity
        val b = dialog
        when (kind) {
            0 -> {
                val viewModel = c.getViewModel()
                viewModel.retryCount = 0
                viewModel.loading.setValue(true)
                val params = viewModel.headers
                val call = viewModel.mConnect.getRequestInProgress(params)
                call.enqueue(viewModel.callback as Callback<BaseResponse>)
                b.dismiss()
            }

            else -> {
                b.dismiss()
                // This action string is Android's location source settings action. It is started
                // from the activity after the dialog has closed.
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")

                c.startActivity(intent)
            }
        }
    }
}
