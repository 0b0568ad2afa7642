package unnamed

import android.util.Size
import android.view.SurfaceHolder
import androidx.camera.core.SurfaceRequest
import androidx.core.content.ContextCompat

/**
 * Serves surface requests with [host]'s SurfaceView: a request is given the view's surface once
 * the surface has the requested size ([targetSize]); [listener] hears when it is out of use.
 */
class SurfaceViewRequestCallback(@JvmField val host: SurfaceViewHost) : SurfaceHolder.Callback {
    @JvmField
    var request: SurfaceRequest? = null

    @JvmField
    var listener: SurfaceListener? = null

    @JvmField
    var targetSize: Size? = null

    /** True once the current request has been given the surface. */
    @JvmField
    var surfaceProvided = false

    /** When set, the next request is refused instead of served (one time only). */
    @JvmField
    var skipNextRequest = false

    private var currentSize: Size? = null

    /** Tells a request that was not yet served that no surface will come. */
    fun cancelPreviousRequest() {
        val previous = request
        if (previous != null && !surfaceProvided) {
            previous.willNotProvideSurface()
        }
        request = null
    }

    /** Gives the surface to the request when it is valid and of the requested size; true if given. */
    fun tryToComplete(): Boolean {
        val current = request ?: return false
        val surface = host.surfaceView.holder.surface
        if (surfaceProvided || targetSize == null || targetSize != currentSize || !surface.isValid) {
            return false
        }
        val notInUse = listener
        current.provideSurface(surface, ContextCompat.getMainExecutor(host.surfaceView.context)) {
            notInUse?.onSurfaceNotInUse()
        }
        surfaceProvided = true
        return true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        currentSize = Size(width, height)
        tryToComplete()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (surfaceProvided) {
            request?.invalidate()
        } else {
            cancelPreviousRequest()
        }
        surfaceProvided = false
        request = null
        currentSize = null
    }
}
