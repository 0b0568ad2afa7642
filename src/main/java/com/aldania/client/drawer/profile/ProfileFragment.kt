package com.aldania.client.drawer.profile

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.base.BaseFragment
import com.bumptech.glide.Glide
import unnamed.FavPlaceListAdapter
import unnamed.ProfileDialogClickListener
import unnamed.ProfileFragmentBinding
import unnamed.ProfileFragmentLambda
import unnamed.ProfileNavigator
import unnamed.ProfileViewModel
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent
import java.io.File
import java.io.FileNotFoundException

/**
 * The profile: name and e-mail to edit and save, the phone number, a new photo (camera dialog or
 * gallery), the saved places (add Home, Work or another, delete one), log-out and account deletion.
 */
class ProfileFragment : BaseFragment<ProfileFragmentBinding, ProfileViewModel>(), ProfileNavigator {
    /** The injected view-model factory. */
    lateinit var loginServices: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null
    val vmProviderFactory: UseCaseStateHolder
        get() = loginServices

    private val viewModelLazy = lazy { ProfileFragmentLambda(this, 2).invoke() as ProfileViewModel }
    val viewModel: ProfileViewModel
        @JvmName("profileViewModelValue") get() = viewModelLazy.value
    val profileViewModel: ProfileViewModel
        get() = viewModelLazy.value

    /** The picker dialog open over the screen, if any. */
    var dialog: Dialog? = null
    /** Whether the last photo source asked for was the camera (else the gallery). */
    var isCamera = false

    /** Asks for the camera permissions from the photo picker; granted, the camera opens. */
    val requestPermissionLauncherProfile: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) openCamera()
        }
    /** Asks for the permissions of the camera dialog; granted, it opens. */
    val permissionRequester: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) showCameraXDialog()
        }
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            onPicked(uri)
        }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun getViewModel(): ProfileViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        val binding = getBinding()
        binding.favouritesList.layoutManager = LinearLayoutManager(requireContext())
        binding.backButton.setOnClickListener(ProfileDialogClickListener(this, 7))
        binding.addWorkText.setOnClickListener(ProfileDialogClickListener(this, 1))
        binding.addOtherText.setOnClickListener(ProfileDialogClickListener(this, 2))
        binding.addHomeText.setOnClickListener(ProfileDialogClickListener(this, 3))
        binding.profileImage.setOnClickListener(ProfileDialogClickListener(this, 4))
        binding.logoutText.setOnClickListener(ProfileDialogClickListener(this, 0))
        binding.deleteAccountText.setOnClickListener(ProfileDialogClickListener(this, 6))
        viewModel.profilePic.observe(viewLifecycleOwner) { setProfileImage(it) }
        if (isNetworkAvailable()) viewModel.getProfile() else showNoNetworkMessage()
    }

    /** Shows the saved places; each row can be deleted. */
    fun showFavourites(items: ArrayList<Any>) {
        getBinding().favouritesList.adapter = FavPlaceListAdapter(ArrayList(items), this, 1)
    }

    /** Shows a photo from a local path or a URL. */
    fun setProfileImage(path: String?) {
        if (path.isNullOrEmpty() || !isAdded) return
        val source: Any = if (File(path).exists()) File(path) else path
        Glide.with(this).load(source).placeholder(R.drawable.simple_profile_bg).into(getBinding().profileImage)
    }

    fun openCamera() {
        showCameraXDialog()
    }

    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        galleryLauncher.launch(intent)
    }

    /** A picture chosen in the gallery: copied to a file, shown and sent. */
    private fun onPicked(uri: Uri) {
        val context = requireContext()
        val file = File(context.cacheDir, "profile_pick.jpg")
        (try { context.contentResolver.openInputStream(uri) } catch (e: FileNotFoundException) { null })?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        viewModel.imagePath = file.path
        viewModel.imageFile = file
        setProfileImage(file.path)
        viewModel.uploadProfileImage()
    }

    /** Asks whether to delete the account (the sheet of ProfileDialogClickListener 6). */
    fun deleteAccount() {
        ProfileDialogClickListener(this, 6).onClick(null)
    }
}
