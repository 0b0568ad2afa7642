/*
 * Handles a button on the notification permission disclosure. Action 0 opens the app's
 * notification settings in a new task, passing the package name, then dismisses. Any other action
 * only dismisses.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.aldania.client.dialogs.notification_disclosure.NotificationPermissionDisclosure

class DisclosureClickListener(
    val disclosure: NotificationPermissionDisclosure,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                disclosure.startActivity(
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(
                            "android.provider.extra.APP_PACKAGE",
                            disclosure.requireContext().packageName
                        )
                        .putExtra("android.provider.extra.CHANNEL_ID", 0)
                )
                // The disclosure is dismissed right after the settings screen is started.
                disclosure.dismiss()
            }

            else -> {
                disclosure.dismiss()
            }
        }
    }
}
