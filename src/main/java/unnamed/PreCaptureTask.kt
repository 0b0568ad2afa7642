package unnamed

/** The step run on the capture results before a still capture. */
object PreCaptureTask {
    /** The tag it logs under. */
    const val code = "PreCaptureTask"
}
