package unnamed

/** One step of a capture pipeline; [monitor] waits for the capture result it needs. */
class PipelineTask {
    @JvmField
    val monitor = CaptureResultMonitor()
}
