package unnamed

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.aldania.client.dialogs.camerax.CameraXDialog

/**
 * kind 21: the photo that the camera dialog took. It is kept and shown for the rider to keep or
 * retake; the dialog's ok button hands it to the screen that opened the dialog (sign-up or profile).
 */
class MergedCallback(private val dialog: CameraXDialog, private val kind: Int) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        val bitmap = image.toBitmap()
        image.close()
        if (!dialog.isAdded) return
        dialog.cameraXViewModel.capturedBitmap = bitmap
        dialog.getBinding().previewImage.setImageBitmap(bitmap)
        dialog.cameraXViewModel.captured.set(true)
    }

    override fun onError(exception: ImageCaptureException) {
        dialog.showMessage(exception.message, null)
    }
}
