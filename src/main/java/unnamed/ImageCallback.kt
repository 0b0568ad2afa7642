package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/** Releases an input surface of an ImageStore once its request is done with it. */
class ImageCallback(
    private val store: ImageStore,
    private val surfaceTexture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surfaceTexture.setOnFrameAvailableListener(null)
        surfaceTexture.release()
        surface.release()
        store.inputCount--
        store.finish()
    }
}
