package unnamed

/** The step run on the capture results after a still capture. */
object PostCaptureTask {
    /** The tag it logs under. */
    const val code = "PostCaptureTask"
}
