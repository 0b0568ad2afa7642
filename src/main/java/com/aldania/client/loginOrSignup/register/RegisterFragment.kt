package com.aldania.client.loginOrSignup.register

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.base.BaseFragment
import unnamed.AppUtils
import unnamed.Navigator
import unnamed.RegisterFragmentBinding
import unnamed.RegisterFragmentLambda
import unnamed.RegisterPhotoCallback
import unnamed.RegisterViewModel
import unnamed.UseCaseStateHolder

/**
 * Sign-up of a number that the OTP step found new (arguments phone_number, country_code): name,
 * optional email and referral code, and an optional photo taken with the camera dialog (or picked)
 * and cropped. Sign-up (`user/signup`) and the token (`auth/token`) run in RegisterViewModel, which
 * then opens the drawer.
 */
class RegisterFragment : BaseFragment<RegisterFragmentBinding, RegisterViewModel>(), Navigator {

    lateinit var vmProviderFactory: UseCaseStateHolder

    @JvmField var loginInjector: Any? = null
    @JvmField var loginServices: Any? = null

    @get:JvmName("viewModelProperty")
    private val viewModel: RegisterViewModel by lazy {
        RegisterFragmentLambda(this, 2).invoke() as RegisterViewModel
    }

    var isCameraGranted = false
    var isGalleryGranted = false

    /** Whether the last permission request was for the camera (else for the gallery). */
    var isCameraRequest = false
    var isCamera = false

    val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            RegisterPhotoCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
        )

    val cameraLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RegisterPhotoCallback(this, 1) as ActivityResultCallback<ActivityResult>
        )

    val galleryLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RegisterPhotoCallback(this, 2) as ActivityResultCallback<ActivityResult>
        )

    override fun getLayoutId(): Int = R.layout.fragment_register

    override fun getViewModel(): RegisterViewModel = viewModel

    fun getFragmentContext(): Context = requireContext()

    fun requestContext(): Context = requireContext()

    /** Takes the photo with the CameraX dialog; its capture comes back through setProfileImage. */
    fun openCamera() {
        isCameraRequest = true
        showCameraXDialog()
    }

    /** Hands the chosen photo to the crop dialog; the cropped one comes back through showCroppedImage. */
    fun setProfileImage(path: String) {
        NavHostFragment.findNavController(this)
            .navigate(R.id.toCropImage, bundleOf("uri" to Uri.fromFile(java.io.File(path)).toString()))
    }

    /** Shows the cropped photo and keeps it for the sign-up's profile_pic part. */
    private fun showCroppedImage(bitmap: Bitmap) {
        val path = AppUtils.saveBitmapToTempFile(requireContext(), bitmap)
        viewModel.imagePath = path
        viewModel.tempFile = java.io.File(path)
        viewModel.pendingText = path
        Glide.with(this).load(path).circleCrop().into(getBinding().imageButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Bitmap>(BaseDialog.CHOOSE_IMAGE_PRESS)?.observe(viewLifecycleOwner) { showCroppedImage(it) }
        val args = arguments
        if (args != null) {
            viewModel.nameText.set(args.getString("phone_number"))
            viewModel.mobileNumber.set(args.getString("country_code"))
        }
    }
}
