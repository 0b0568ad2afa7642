package unnamed

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.aldania.client.dialogs.camerax.CameraXDialog
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.loginOrSignup.register.RegisterFragment

/**
 * kind 21: the photo that the camera dialog took. It is saved to a file whose path goes to the
 * screen that opened the dialog (sign-up or profile), and the dialog closes.
 */
class MergedCallback(private val dialog: CameraXDialog, private val kind: Int) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        val bitmap = image.toBitmap()
        image.close()
        if (!dialog.isAdded) return
        dialog.cameraXViewModel.capturedBitmap = bitmap
        val path = AppUtils.saveBitmapToTempFile(dialog.requireContext(), bitmap)
        when (val screen = dialog.parentFragment) {
            is RegisterFragment -> screen.setProfileImage(path)
            is ProfileFragment -> screen.setProfileImage(path)
        }
        dialog.dismiss()
    }

    override fun onError(exception: ImageCaptureException) {
        dialog.showMessage(exception.message, null)
    }
}
