package unnamed

import android.util.Size
import androidx.camera.core.SurfaceRequest
import androidx.core.os.CancellationSignal

/**
 * The surface request that a texture-backed preview is serving, with its size, and the listener
 * waiting for the surface to come out of use.
 */
class SurfaceRequestCallback {
    @JvmField
    var surfaceRequest: SurfaceRequest? = null

    @JvmField
    var surfaceSize: Size? = null

    @JvmField
    var pendingListener: CancellationSignal? = null
}
