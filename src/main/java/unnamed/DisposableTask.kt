package unnamed

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import androidx.camera.core.SurfaceOutput
import java.util.concurrent.Executor

/**
 * A surface processor: it takes camera frames on input surfaces and renders them to the output
 * surfaces, all on its own GL thread. Once stopped and with no input left, it releases its
 * renderer and its thread quits.
 */
open class DisposableTask : FlagTask(), SurfaceTexture.OnFrameAvailableListener {
    private val glThreadHolder = HandlerThread("GL Thread").apply { start() }

    @JvmField
    val glHandler = Handler(glThreadHolder.looper)

    @JvmField
    val executor: Executor = Executor { glHandler.post(it) }

    @JvmField
    val glRenderer = GlRenderer()

    @JvmField
    val outputSurfaces = LinkedHashMap<SurfaceOutput, Surface>()

    @JvmField
    val pendingRequests = ArrayList<PendingRequest>()

    /** The input surfaces not yet released. */
    @JvmField
    var inputCount = 0

    init {
        executor.execute { glRenderer.init() }
    }

    override fun finish() {
        if (stopped && inputCount == 0) {
            for (output in outputSurfaces.keys) {
                output.close()
            }
            outputSurfaces.clear()
            pendingRequests.clear()
            glRenderer.release()
            glThreadHolder.quitSafely()
        }
    }

    /** Latches the new frame into the input texture; nothing is taken once stopped. */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        if (stopped) {
            return
        }
        surfaceTexture.updateTexImage()
    }
}
