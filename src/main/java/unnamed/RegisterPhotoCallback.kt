/*
 * Handles the results of RegisterFragment's launchers, chosen by kind. For permission results it
 * records the camera and gallery grants on the fragment, then opens the camera, launches the
 * gallery picker or shows a permission dialog. For camera and gallery results it stores the image
 * path and file on the fragment's view model and shows the image as the profile picture. The
 * fragment's isCameraRequest flag decides which path follows a permission result.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.aldania.client.loginOrSignup.register.RegisterFragment
import java.io.File

/**
 * Receives the results started by [RegisterFragment]: [kind] 0 handles the permission map,
 * 1 the camera photo and any other value the picked gallery image.
 */
class RegisterPhotoCallback(
    val fragment: RegisterFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(o: Any?) {
        val b = fragment
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val map = o as Map<String, Boolean>
                // Permissions missing from the map keep their earlier flags; any of the three
                // storage or media permissions sets the gallery flag, so when several are present
                // the last one iterated wins.
                map.forEach { (key, boolValue) ->
                    when (key) {
                        Manifest.permission.CAMERA -> b.isCameraGranted = boolValue

                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> b.isGalleryGranted = boolValue
                    }
                }
                // A camera request looks only at the camera grant and ignores the gallery flag.
                if (b.isCameraRequest) {
                    if (b.isCameraGranted) {
                        b.openCamera()
                    } else {
                        // The dialog action gets kind 0 for the camera and 1 for the gallery.
                        AppUtils.showPermissionDialog(
                            b.requireActivity(),
                            b.getViewModel().getLabels().getTxtAllowCameraPermissionDescription(),
                            b.getViewModel().getLabels(),
                            PermissionDialogAction(b, 0)
                        )
                    }
                } else if (b.isGalleryGranted) {
                    b.galleryLauncher.launch(
                        Intent(Intent.ACTION_PICK).setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                    )
                } else {
                    AppUtils.showPermissionDialog(
                        b.requireActivity(),
                        b.getViewModel().getLabels().getTxtAllowGalleryPermissionDescription(),
                        b.getViewModel().getLabels(),
                        PermissionDialogAction(b, 1)
                    )
                }
            }
            1 -> {
                val fragResult = o as ActivityResult
                // A result other than RESULT_OK leaves the view model unchanged.
                if (fragResult.resultCode == Activity.RESULT_OK) {
                    val viewModel = b.getViewModel()
                    val data: Intent? = fragResult.data
                    // The photo comes as a Bitmap under the "data" extra and is written to a temp
                    // file; that file's path then sets imageFile, the profile image and
                    // imagePathField.
                    if (data != null && data.hasExtra("data")) {
                        viewModel.imagePath = AppUtils.saveBitmapToTempFile(
                            (viewModel.getNavigator() as RegisterFragment).getFragmentContext(),
                            data.extras?.get("data") as Bitmap
                        )
                        viewModel.imageFile = File(viewModel.imagePath)
                        viewModel.imagePath?.let { os ->
                            (viewModel.getNavigator() as RegisterFragment).setProfileImage(os)
                        }
                        viewModel.imagePathField.set(viewModel.imagePath)
                    }
                }
            }
            else -> {
                val name = o as ActivityResult
                if (name.resultCode == Activity.RESULT_OK) {
                    val viewModel = b.getViewModel()
                    val intent: Intent? = name.data

                    // A null intent changes nothing.
                    intent?.let { reds ->
                        val resultUri: Uri? = reds.data
                        // If the path cannot be resolved, return@let skips the rest and keeps the
                        // previous imagePath.
                        viewModel.imagePath =
                            FileUtils.getPathFromUri(
                                (viewModel.getNavigator() as RegisterFragment).getFragmentContext(),
                                resultUri!!
                            ) ?: return@let
                        viewModel.imageFile = File(viewModel.imagePath ?: "")
                        viewModel.imagePathField.set(viewModel.imagePath)
                        viewModel.imagePath?.let { os ->
                            (viewModel.getNavigator() as RegisterFragment).setProfileImage(os)
                        }
                    }
                }
            }
        }
    }
}
