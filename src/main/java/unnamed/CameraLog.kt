package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.logging.Level
import org.json.JSONObject
import java.util.logging.Logger

/**
 * Holds the rider's Socket.IO connection (see [Coroutines.connect]): the socket, the session whose
 * USER_ID names the rider's events, the presenter that follows the ride, and the listeners.
 */
open class CameraLog {

    companion object {
        private val logger: Logger = Logger.getLogger(CameraLog::class.java.name)

        @JvmField
        var socket: Socket? = null

        @JvmField
        var session: Session? = null

        /** The presenter that reloads the ride in progress when a trip event arrives. */
        @JvmField
        var presenter: RideRequestPresenter? = null

        @JvmField
        val onConnect = Emitter.Listener { logger.log(Level.FINE, "socket connected") }

        @JvmField
        val onDisconnect = Emitter.Listener { logger.log(Level.FINE, "socket disconnected") }

        @JvmField
        val onConnectError = Emitter.Listener { args ->
            logger.log(Level.FINE, "socket connect error: " + args.firstOrNull())
        }

        /**
         * request_USER_ID: the trip's status changed (accepted, arrived, started, ended, cancelled). A cancel is told
         * to the trip screen (RECEIVE_TRIP_STATUS, as the trip's node tells it) before the reload leaves that screen.
         */
        @JvmField
        val onRequest = Emitter.Listener { args ->
            if ((args.firstOrNull() as? JSONObject)?.optString("trip_status") == "cancelled") {
                Handler(Looper.getMainLooper()).post {
                    (presenter?.getNavigator() as? Context)?.let {
                        LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("RECEIVE_TRIP_STATUS").putExtra("status", "cancelled"))
                    }
                }
            }
            reloadRide()
        }

        /** locationchanged_USER_ID: the trip's drop or stop changed. */
        @JvmField
        val onLocationChanged = Emitter.Listener { reloadRide() }

        /** package_changed_USER_ID: the rental trip's package changed. */
        @JvmField
        val onPackageChanged = Emitter.Listener { reloadRide() }

        /** photo_upload_USER_ID: the driver uploaded a trip photo. */
        @JvmField
        val onPhotoUpload = Emitter.Listener { reloadRide() }

        /** skip_photo_upload_USER_ID: the driver skipped the trip photo. */
        @JvmField
        val onSkipPhotoUpload = Emitter.Listener { reloadRide() }

        /** kilometer_upload_USER_ID: the driver uploaded the start-km reading. */
        @JvmField
        val onKilometerUpload = Emitter.Listener { reloadRide() }

        /**
         * Socket events arrive on the socket's own thread; the ride in progress is asked for again
         * on the main thread, and its answer moves the screens.
         */
        private fun reloadRide() {
            Handler(Looper.getMainLooper()).post { presenter?.fetchRideStatus() }
        }
    }
}
