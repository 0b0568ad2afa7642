package unnamed

import android.graphics.SurfaceTexture

/** A surface processor with two inputs, a primary and a secondary camera, each with its own texture. */
class ImageStore : DisposableTask() {
    @JvmField
    var primaryTexture: SurfaceTexture? = null

    @JvmField
    var secondaryTexture: SurfaceTexture? = null
}
