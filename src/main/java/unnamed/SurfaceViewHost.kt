package unnamed

import android.view.SurfaceView

/** A SurfaceView-backed preview: [surfaceView] shows the frames, [surfaceCallback] serves requests. */
class SurfaceViewHost(@JvmField val surfaceView: SurfaceView) {
    @JvmField
    val surfaceCallback = SurfaceViewRequestCallback(this)
}
