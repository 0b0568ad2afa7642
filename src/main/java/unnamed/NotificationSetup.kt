/*
 * Makes sure the channel for ride notifications exists before anything posts to it, and does
 * nothing on devices below Android 8.0.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Creates the notification channel that ride messages are posted on (API 26 and up). */
object NotificationSetup {
    const val CHANNEL_ID = "ride_updates"

    fun setup(context: Context) {
        // Notification channels only exist from API 26, so older devices return here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Checking first means repeat calls keep the existing channel.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Ride updates", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
