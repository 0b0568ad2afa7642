package unnamed

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import io.socket.client.IO
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.concurrent.Executor

/** Static helpers the code reaches through one name. */
object Coroutines {

    /**
     * Connects the rider's Socket.IO socket. The first call creates it, at the address of the
     * setting socket.url (default: the origin of the API server, setting api.base.url), and
     * listens for the connection events and the rider's own trip events (the event prefixes
     * joined with the session's USER_ID). Later calls keep that socket. [session] and
     * [presenter] are kept in [CameraLog] for the listeners.
     */
    @JvmStatic
    fun connect(session: Session, presenter: RideRequestPresenter) {
        CameraLog.session = session
        CameraLog.presenter = presenter
        var socket = CameraLog.socket
        if (socket == null) {
            socket = IO.socket(socketUrl())
            CameraLog.socket = socket
            val userId = session["USER_ID"]
            socket.on("connect", CameraLog.onConnect)
            socket.on("disconnect", CameraLog.onDisconnect)
            socket.on("connect_error", CameraLog.onConnectError)
            socket.on(CameraStateNames.keyFor("request_", userId), CameraLog.onRequest)
            socket.on(CameraStateNames.keyFor("locationchanged_", userId), CameraLog.onLocationChanged)
            socket.on(CameraStateNames.keyFor("package_changed_", userId), CameraLog.onPackageChanged)
            socket.on(CameraStateNames.keyFor("photo_upload_", userId), CameraLog.onPhotoUpload)
            socket.on(CameraStateNames.keyFor("skip_photo_upload_", userId), CameraLog.onSkipPhotoUpload)
            socket.on(CameraStateNames.keyFor("kilometer_upload_", userId), CameraLog.onKilometerUpload)
        }
        if (!socket!!.connected()) {
            socket.connect()
        }
    }

    /** The scope that [holder] holds. */
    @JvmStatic
    fun scopeOf(holder: ScopeHolder): CoroutineScope = holder.coroutineScope

    /** The executor that camera surface results are handed to: it runs them on the thread that reports them. */
    @JvmStatic
    fun defaultExecutor(): Executor = CameraXExecutors.directExecutor()

    private fun socketUrl(): String {
        System.getProperty("socket.url")?.let { return it }
        val api = (System.getProperty("api.base.url") ?: "http://203.0.113.10/rideapp/public/api/V1/").toHttpUrl()
        return api.scheme + "://" + api.host + ":" + api.port
    }
}
