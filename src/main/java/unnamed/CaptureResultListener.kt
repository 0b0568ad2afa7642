package unnamed

/** Waits for capture results: each matcher is dropped once a result matches it. */
class CaptureResultListener {
    @JvmField
    val matchers = HashSet<CaptureResultMatcher>()
}
