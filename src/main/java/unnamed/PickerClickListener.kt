/*
 * Handles the camera-or-gallery choice from a dialog, where which 0 means camera. Type 0 passes
 * CAMERA, or GALLERY for any other which, to a function adapter. Types 1 and 2 act on a profile or
 * register fragment. On those fragments the camera choice first checks camera permissions and
 * either requests them or opens the camera. Both fragments record the choice in isCamera, whether
 * or not permission was already granted.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore

import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageActivity.Source as CropRequestType
import com.aldania.client.base.BaseFragment
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.loginOrSignup.register.RegisterFragment

class PickerClickListener(
    @JvmField val provider: Any?, // A FunctionRefAdapter, ProfileFragment or RegisterFragment, depending on providerType
    @JvmField val providerType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        // Any providerType other than 0 or 1 is treated as a RegisterFragment, so a wrong provider
        // throws ClassCastException.
        when (providerType) {
            0 -> {
                LibraryMembers.getStatic(CropImageActivity::class.java, "Companion")
                val activity = (provider as FunctionRefAdapter)
                if (which == 0) {
                    activity.invoke(CropRequestType.CAMERA)
                } else {
                    activity.invoke(CropRequestType.GALLERY)
                }
            }

            1 -> {
                val profileFrag = (provider as ProfileFragment)
                if (which == 0) {
                    val context = profileFrag.requireContext()
                    val permissions = PermissionNames.cameraPermissions
                    if (!BaseFragment.hasPermissions(context, permissions)) {
                        profileFrag.requestPermissionLauncherProfile.launch(permissions)
                    } else {
                        profileFrag.openCamera()
                    }
                    profileFrag.isCamera = true
                } else if (which == 1) {
                    profileFrag.openGallery()
                    profileFrag.isCamera = false
                }
            }

            else -> {
                val registerFrag = (provider as RegisterFragment)
                val launcher = registerFrag.requestPermissionLauncher

                if (which == 0) {
                    val context = registerFrag.requireContext()
                    val permissions = PermissionNames.cameraPermissions
                    if (!BaseFragment.hasPermissions(context, permissions)) {
                        launcher.launch(permissions)
                    } else {
                        registerFrag.openCamera()
                    }
                    registerFrag.isCamera = true
                } else if (which == 1) {
                    // The register fragment checks gallery permissions. When they are held, it
                    // starts an ACTION_PICK for images from external storage through its gallery
                    // launcher.
                    val permissions = PermissionNames.galleryPermissions
                    if (!BaseFragment.hasPermissions(
                            registerFrag.requireContext(),
                            permissions
                        )
                    ) {
                        // Launch image picker or ask permission (condition check)
                        launcher.launch(permissions)
                    } else {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                        registerFrag.galleryLauncher.launch(intent)
                    }
                    registerFrag.isCamera = false
                }
            }
        }
    }
}
