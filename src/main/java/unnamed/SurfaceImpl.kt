package unnamed

import java.util.concurrent.atomic.AtomicReference

/** A preview surface: frameCompleter ends the wait for its next frame. */
class SurfaceImpl {
    @JvmField
    val frameCompleter: AtomicReference<CompleterValue?> = AtomicReference()
}
