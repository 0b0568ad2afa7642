package unnamed

import androidx.camera.core.SurfaceOutput
import androidx.core.util.Consumer

/**
 * Told when an output surface of a surface processor is no longer wanted: the output is closed
 * and its surface unregistered. Kind 1 serves a DisposableTask, kind 2 an ImageStore.
 */
class OutputSurfaceListener(
    val kind: Int,
    private val owner: Any,
    private val target: SurfaceOutput,
) : Consumer<SurfaceOutput.Event> {
    override fun accept(event: SurfaceOutput.Event) {
        val processor = when (kind) {
            1 -> owner as DisposableTask
            else -> owner as ImageStore
        }
        target.close()
        val removed = processor.outputSurfaces.remove(target)
        if (removed != null) {
            processor.glRenderer.unregisterSurface(removed)
        }
    }
}
