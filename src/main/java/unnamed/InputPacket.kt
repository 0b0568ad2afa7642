package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageProxy

/** A captured [image] with the [request] that asked for it. */
class InputPacket(@JvmField val image: ImageProxy?, @JvmField val request: Request) {

    /** What the capture asked for: the [crop] rect, the [rotation] in degrees and the sensor-to-buffer [transform]. */
    class Request(@JvmField val crop: Rect, @JvmField val rotation: Int, @JvmField val transform: Matrix)
}
