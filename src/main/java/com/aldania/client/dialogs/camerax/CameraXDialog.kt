/*
 * Binds the image-capture use case from the view model to this dialog's lifecycle, using the
 * camera selector the view model holds. onCreate routes the system back press to navigateBack, and
 * onViewCreated sets the view model's navigator, configures the window and starts the camera.
 * startCamera waits for the camera provider and then binds on the main thread.
 */
package com.aldania.client.dialogs.camerax

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.aldania.client.R
import com.aldania.client.base.BaseDialog

import unnamed.CameraViewModel
import unnamed.CameraXBinding
import unnamed.Navigator
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class CameraXDialog : BaseDialog<CameraXBinding, CameraViewModel>(), Navigator {

    lateinit var viewModelFactory: UseCaseStateHolder
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    /**
     * Created on first access, so viewModelFactory must already be set; reading the unset lateinit
     * throws.
     */
    val cameraXViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CameraViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_camera_x
    }

    override fun getViewModel(): CameraViewModel {
        return cameraXViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner removes the callback when the dialog's lifecycle ends.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraXViewModel.navigator = this
        configureDialogWindow()
        startCamera(cameraXViewModel.cameraSelector)
    }

    fun startCamera(cameraSelector: CameraSelector) {
        // requireContext below throws when the dialog is not attached, so a detached call simply
        // does nothing.
        if (!isAdded) return

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Binds the selected camera once the provider is ready
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // Releases any use cases already bound, so a second call with another selector
            // replaces the first binding.
            cameraProvider.unbindAll()
            // Tied to this lifecycle, so the camera closes along with the dialog.
            cameraProvider.bindToLifecycle(this, cameraSelector, cameraXViewModel.imageCapture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

}
