package unnamed

/** A preview's surface and whether it is closed or its close requested; used on the main thread. */
class PreviewPipeline {
    class SurfaceState {
        @JvmField
        var closed = false

        @JvmField
        var closeRequested = false
    }

    @JvmField
    val surfaceState = SurfaceState()
}
