package unnamed

import android.hardware.camera2.TotalCaptureResult

/** Tells whether a capture result is the one waited for. */
fun interface ResultChecker {
    fun check(result: TotalCaptureResult): Boolean
}
