/*
 * Resizes the crop overlay's window to follow a pinch. On each scale event it builds a rectangle
 * centred on the gesture focus, using half of each current span as the half-extent. The rectangle
 * is applied only if it fits within zero and the maximum crop width and height. The window handler
 * is fetched from the overlay with LibraryMembers.get under the name mCropWindowHandler, and the
 * overlay is then redrawn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.graphics.RectF
import android.view.ScaleGestureDetector
import com.canhub.cropper.CropOverlayView
import com.canhub.cropper.CropWindowHandler

class CropScaleListener(
    val cropOverlayView: CropOverlayView
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val obj = this.cropOverlayView
        val rect: RectF = (LibraryMembers.get(obj, "mCropWindowHandler") as CropWindowHandler).getRect()
        val focusX = detector.focusX
        val focusY = detector.focusY
        val currentSpanY = detector.currentSpanY / 2.0f
        val currentSpanX = detector.currentSpanX / 2.0f
        val y = focusY - currentSpanY
        val x = focusX - currentSpanX
        val x2 = focusX + currentSpanX
        val y2 = focusY + currentSpanY
        // Example: focus (100, 80) with spans 60 and 40 gives (70, 60) to (130, 100). That is
        // applied if 130 fits the max width and 100 fits the max height. Otherwise the window
        // stays as it was.
        if (x < x2 && y <= y2 && x >= 0.0f) {
            val state = LibraryMembers.get(obj, "mCropWindowHandler") as CropWindowHandler
            if (x2 <= state.getMaxCropWidth() && y >= 0.0f) {
                if (y2 <= state.getMaxCropHeight()) {
                    rect.set(x, y, x2, y2)
                    state.setRect(rect)
                    obj.invalidate()
                }
            }
        }
        return true
    }
}
