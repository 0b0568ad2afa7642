package unnamed

import android.view.Surface
import androidx.camera.core.SurfaceRequest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The GL state a surface processor renders with: its GL thread, the input texture ids and the
 * output surfaces. Set up by init on the GL thread; used only there afterwards.
 */
class GlRenderer {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    var glThread: Thread? = null

    /** The input texture of a single-input processor. */
    @JvmField
    var textureId = 0

    /** The input textures of a two-input processor. */
    @JvmField
    var primaryTextureId = 0

    @JvmField
    var secondaryTextureId = 0

    /** The rotation and crop the input frames last came with. */
    @JvmField
    var inputTransform: SurfaceRequest.TransformationInfo? = null

    private val outputs = LinkedHashSet<Surface>()

    /** Binds the renderer to the calling thread and numbers its textures. */
    fun init() {
        glThread = Thread.currentThread()
        textureId = 1
        primaryTextureId = 2
        secondaryTextureId = 3
        initialized.set(true)
    }

    fun registerSurface(surface: Surface) {
        outputs.add(surface)
    }

    fun unregisterSurface(surface: Surface) {
        outputs.remove(surface)
    }

    /** Drops the outputs; the renderer must be set up again before use. */
    fun release() {
        outputs.clear()
        initialized.set(false)
        glThread = null
    }
}
