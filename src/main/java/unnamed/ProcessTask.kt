package unnamed

/** Work for a SurfaceProcessor. Kind 20 hands it the output surface. */
class ProcessTask(@JvmField val kind: Int, @JvmField val processor: SurfaceProcessor, @JvmField val output: Any?) : Runnable {
    override fun run() {
        if (kind == 20) {
            processor.outputs.add(output as SurfaceOutput)
        }
    }
}
