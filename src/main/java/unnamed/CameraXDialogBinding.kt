package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.databinding.ViewDataBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views and variable of layout dialog_camera_x (CameraCaptureBinding): the camera preview,
 * the capture and rotate buttons, the captured photo and its ok and retake buttons.
 */
abstract class CameraXDialogBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val previewView: PreviewView,
    @JvmField val captureButton: FloatingActionButton,
    @JvmField val previewImage: ImageView,
    @JvmField val rotateButton: FloatingActionButton,
    @JvmField val okButton: Button,
    @JvmField val retakeButton: Button
) : ViewDataBinding(bindingComponent, root, 1) {
    @JvmField
    var viewModel: CameraViewModel? = null
}

/** The name CameraXDialog gives its binding. */
typealias CameraXBinding = CameraXDialogBinding
