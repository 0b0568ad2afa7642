package unnamed

import androidx.camera.core.SurfaceRequest

/**
 * Listens for the transformation info of an input surface request. Kind 10 serves a
 * DisposableTask: its renderer takes the info.
 */
class Options(
    val kind: Int,
    private val owner: Any,
    private val request: SurfaceRequest,
) : SurfaceRequest.TransformationInfoListener {
    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        when (kind) {
            else -> (owner as DisposableTask).glRenderer.inputTransform = transformationInfo
        }
    }
}
