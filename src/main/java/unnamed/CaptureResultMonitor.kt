package unnamed

import android.hardware.camera2.TotalCaptureResult

/** Waits, until a deadline, for a capture result that a [ResultChecker] accepts. */
class CaptureResultMonitor {
    private var deadlineMillis = 0L
    private var checker: ResultChecker? = null

    /** Starts waiting until [deadlineMillis] (wall-clock time) for a result that [checker] accepts. */
    fun start(deadlineMillis: Long, checker: ResultChecker?) {
        this.deadlineMillis = deadlineMillis
        this.checker = checker
    }

    /** True when the wait is over: the result is accepted, or the deadline has passed. */
    fun onCaptureResult(result: TotalCaptureResult): Boolean {
        val checker = this.checker
        return checker == null || checker.check(result) || System.currentTimeMillis() > deadlineMillis
    }
}
