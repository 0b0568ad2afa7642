package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/**
 * Hears that the camera is done with a surface it was given. Kind 0 releases that surface and
 * the texture behind it, whatever the result.
 */
class SurfaceResultListener(
    @JvmField val kind: Int,
    private val surface: Surface,
    private val surfaceTexture: SurfaceTexture
) : Consumer<SurfaceRequest.Result> {

    override fun accept(result: SurfaceRequest.Result) {
        if (kind == 0) {
            surface.release()
            surfaceTexture.release()
        }
    }
}
