/*
 * Wraps an optional ScreenFlash so that the caller's listener is told of completion at most once
 * per apply. apply records the listener under a lock, then either forwards to the wrapped flash or
 * completes at once when none exists. clear and stopFlash reset the pending flag and clear the
 * wrapped flash only when a flash is pending.
 */
package unnamed

import androidx.camera.core.ImageCapture.ScreenFlash
import androidx.camera.core.ImageCapture.ScreenFlashListener as FlashListener

class ScreenFlashWrapper(private val mScreenFlash: ScreenFlash?) : ScreenFlash {
    private val mLock = Any()

    // Guarded by mLock; cleared once the listener has been notified.
    private var mScreenFlashListener: FlashListener? = null

    // Guarded by mLock
    private var mIsPending = false
    override fun apply(durationMillis: Long, screenFlashListener: FlashListener) {
        synchronized(mLock) {
            mIsPending = true
            mScreenFlashListener = screenFlashListener
        }
        if (mScreenFlash != null) {
            // The wrapped flash gets its own listener, which routes completion through
            // dispatchDone so the stored listener is cleared.
            mScreenFlash.apply(durationMillis, FlashListener { dispatchDone() })
        } else {
            CameraTagLogger.logWarning(TAG)

            // With no flash to run, completion is reported immediately.
            dispatchDone()
        }
    }

    fun stopFlash() {
        synchronized(mLock) {
            if (mIsPending) {
                if (mScreenFlash != null) {
                    mScreenFlash!!.clear()
                } else {
                    CameraTagLogger.logWarning(TAG)
                }
            } else {
                CameraTagLogger.logError(TAG)
            }
            mIsPending = false
        }
    }

    fun dispatchDone() {
        synchronized(mLock) {
            if (mScreenFlashListener != null) {
                mScreenFlashListener!!.onCompleted()
            }
            // Clearing the listener means a second dispatchDone does nothing.
            mScreenFlashListener = null
        }
    }

    override fun clear() {
        stopFlash()
    }

    companion object {
        private const val TAG = "ScreenFlashWrapper"
    }
}
