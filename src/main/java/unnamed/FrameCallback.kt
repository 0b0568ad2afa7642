package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/** Releases an input surface of a DisposableTask once its request is done with it. */
class FrameCallback(
    private val task: DisposableTask,
    private val request: SurfaceRequest,
    private val surfaceTexture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        request.clearTransformationInfoListener()
        surfaceTexture.setOnFrameAvailableListener(null)
        surfaceTexture.release()
        surface.release()
        task.inputCount--
        task.finish()
    }
}
