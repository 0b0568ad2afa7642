/*
 * Data binding for the camera dialog layout. It maps nine views and routes taps on four buttons to
 * onCallbackClick through ClickCallback ids. It switches between the capture and review control
 * groups from the view model's captured flag. setVariable, onFieldChange and invalidateAll record
 * changes as bits in dirtyFlags and request a rebind; executeBindings takes and clears those bits
 * under the lock and applies only the parts they mark. Confirming saves the captured bitmap to a
 * temp file and hands it to the parent profile or register fragment.
 */
package unnamed

import androidx.databinding.ViewDataBinding

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.camerax.CameraXDialog
import com.aldania.client.drawer.profile.ProfileFragment
import com.aldania.client.loginOrSignup.register.RegisterFragment
import java.io.File

/**
 * The bindings array from mapBindings is indexed by view: slots 2, 3, 5, 6, 7 and 8 go to the
 * supertype. Slots 0, 1 and 4 are the root and the two control layouts, which are read in init.
 */
class CameraCaptureBinding private constructor(view: View, bindings: Array<Any?>) :
    CameraXDialogBinding(
        null,
        view,
        bindings[7] as PreviewView,
        bindings[2] as FloatingActionButton,
        bindings[8] as ImageView,
        bindings[3] as FloatingActionButton,
        bindings[6] as Button,
        bindings[5] as Button
    ),
    CallbackClickListener {

    // Bit 1: captured changed, bit 2: view model changed, bit 4: full rebind.
    private var dirtyFlags = -1L

    val captureControls: ConstraintLayout

    val reviewControls: ConstraintLayout

    val rotateClickCallback: ClickCallback

    val okClickCallback: ClickCallback

    val retakeClickCallback: ClickCallback

    val captureClickCallback: ClickCallback

    /**
     * Asks mapBindings for 9 views; sViewsWithIds gives slots 7 and 8 to the two views found by
     * their ids.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds))

    init {
        captureButton.setTag(null)
        rotateButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        captureControls = bindings[1] as ConstraintLayout
        captureControls.setTag(null)
        reviewControls = bindings[4] as ConstraintLayout
        reviewControls.setTag(null)
        okButton.setTag(null)
        retakeButton.setTag(null)
        setRootTag(view)
        // These ids are the values onCallbackClick switches on: 1 capture, 2 rotate, 3 retake and
        // 4 ok.
        rotateClickCallback = ClickCallback(this, 2)
        okClickCallback = ClickCallback(this, 4)
        retakeClickCallback = ClickCallback(this, 3)
        captureClickCallback = ClickCallback(this, 1)
        // Sets the full-rebind bit, so the first executeBindings pass sets texts, listeners and
        // visibility together.
        invalidateAll()
    }

    override fun onCallbackClick(i: Int, view: View) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Ok only acts while the dialog is still added. With no captured bitmap it
                    // shows a try-again toast and leaves the dialog open.
                    if (i == 4) {
                        val viewModel = this.viewModel
                        if (viewModel != null) {
                            val dialog = viewModel.getNavigator() as CameraXDialog
                            if (dialog.isAdded) {
                                if (dialog.cameraXViewModel.capturedBitmap != null) {
                                    val parentFragment: Fragment = dialog.requireParentFragment()
                                    // The parent fragment's type decides where the image goes. Any
                                    // other parent type does nothing, and the dialog stays open.
                                    if (parentFragment is ProfileFragment) {
                                        val profileViewModel =
                                            (dialog.requireParentFragment() as ProfileFragment).getViewModel()
                                        val capturedBitmap: Bitmap = dialog.cameraXViewModel.capturedBitmap!!
                                        val context: Context =
                                            (profileViewModel.getNavigator() as ProfileFragment).requireContext()
                                        val path = AppUtils.saveBitmapToTempFile(context, capturedBitmap)
                                        profileViewModel.imagePath = path
                                        if (path != null) {
                                            (profileViewModel.getNavigator() as ProfileFragment).setProfileImage(path)
                                        }
                                        profileViewModel.imageFile = File(profileViewModel.imagePath)
                                        profileViewModel.uploadProfileImage()
                                        dialog.dismissAllowingStateLoss()
                                    } else if (parentFragment is RegisterFragment) {
                                        val registerViewModel =
                                            (dialog.requireParentFragment() as RegisterFragment).getViewModel()
                                        val capturedBitmap: Bitmap = dialog.cameraXViewModel.capturedBitmap!!
                                        registerViewModel.imagePath = AppUtils.saveBitmapToTempFile(
                                            (registerViewModel.getNavigator() as RegisterFragment).getFragmentContext(),
                                            capturedBitmap
                                        )
                                        registerViewModel.imageFile = File(registerViewModel.imagePath)
                                        val imagePath = registerViewModel.imagePath
                                        if (imagePath != null) {
                                            (registerViewModel.getNavigator() as RegisterFragment).setProfileImage(imagePath)
                                        }
                                        // The register path also pushes the path into the
                                        // observable selectedImagePath, so views bound to it
                                        // update.
                                        registerViewModel.selectedImagePath.set(registerViewModel.imagePath)
                                        dialog.dismissAllowingStateLoss()
                                    }
                                } else {
                                    Toast.makeText(
                                        dialog.requireContext(),
                                        dialog.cameraXViewModel.getTranslationModel().txtTryAgainMessage,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                } else {
                    // Retake: captured false switches back to the capture controls. The old
                    // bitmap is dropped and the camera restarts on the current lens.
                    val viewModel = this.viewModel
                    if (viewModel != null) {
                        viewModel.captured.set(false)
                        viewModel.capturedBitmap = null
                        (viewModel.getNavigator() as CameraXDialog).startCamera(viewModel.cameraSelector)
                    }
                }
            } else {
                // Rotate toggles the lens: the default back camera switches to front, and any
                // other selector switches to back. The camera then restarts with the new selector.
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val cameraSelector = viewModel.cameraSelector
                    val defaultBackCamera = CameraSelector.DEFAULT_BACK_CAMERA
                    if (cameraSelector == defaultBackCamera) {
                        viewModel.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                        (viewModel.getNavigator() as CameraXDialog).startCamera(viewModel.cameraSelector)
                    } else {
                        viewModel.cameraSelector = defaultBackCamera
                        (viewModel.getNavigator() as CameraXDialog).startCamera(viewModel.cameraSelector)
                    }
                }
            }
        } else {
            // Capture takes a picture with its callback run on the main thread. Review mode is
            // entered only through the captured flag, not here.
            val viewModel = this.viewModel
            if (viewModel != null) {
                val dialog = viewModel.getNavigator() as CameraXDialog
                dialog.cameraXViewModel.imageCapture.takePicture(
                    ContextCompat.getMainExecutor(dialog.requireContext()),
                    MergedCallback(dialog, 21)
                )
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Masks the three meaningful bits (1 captured, 2 view model, 4 full rebind).
        val l = dirtyFlags and 7L
        var captureVisibility = 0
        var txtReTake: String? = null
        var txtCapture: String? = null
        var textOk: String? = null
        var reviewVisibility = 0
        var txtRotate: String? = null
        if (l != 0L) {
            // Texts are refreshed only on a view model change or a full rebind, not on an
            // captured change.
            if ((dirtyFlags and 6L) != 0L) {
                val model: TranslationModel? = viewModel?.getTranslationModel()
                // With no view model or translation model, the texts stay null and are bound as
                // null.
                if (model != null) {
                    txtReTake = model.txtReTake
                    txtCapture = model.txtCapture
                    txtRotate = model.txtRotate
                    textOk = model.text_ok
                }
            }
            val capturedField = viewModel?.captured
            // Registers captured as local field 0, so its changes reach onFieldChange and set bit
            // 1.
            updateRegistration(0, capturedField)
            // safeUnbox turns a missing view model or null value into false, which shows the
            // capture controls.
            val captured = ViewDataBinding.safeUnbox(capturedField?.value as Boolean?)
            if (l != 0L) {
                dirtyFlags = dirtyFlags or if (captured) 80L else 40L
            }
            // captured true shows the review controls and hides the capture controls. False does
            // the reverse.
            reviewVisibility = if (captured) View.VISIBLE else View.GONE
            if (captured) {
                captureVisibility = View.GONE
            }
        }
        if ((dirtyFlags and 6L) != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                captureButton.setContentDescription(txtCapture)
                rotateButton.setContentDescription(txtRotate)
            }
            BindingAdapters.setText(okButton, textOk)
            BindingAdapters.setText(retakeButton, txtReTake)
        }
        // Click listeners are attached only on a full rebind, because the callback objects never
        // change.
        if ((dirtyFlags and 4L) != 0L) {
            captureButton.setOnClickListener(captureClickCallback)
            rotateButton.setOnClickListener(rotateClickCallback)
            okButton.setOnClickListener(okClickCallback)
            retakeButton.setOnClickListener(retakeClickCallback)
        }
        // Visibility is reapplied on any of the three bits, since both a new view model and a
        // captured change can alter it.
        if ((dirtyFlags and 7L) != 0L) {
            captureControls.setVisibility(captureVisibility)
            reviewControls.setVisibility(reviewVisibility)
        }
    }

    /**
     * Any non-zero flag value counts as pending, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ors the full-rebind bit; bit 4 already makes executeBindings
            // treat every part as changed.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var z = false
        // Only local field 0, the captured flag, is registered. Any other id is ignored and causes
        // no rebind.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                z = true
            }
        }
        return z
    }

    /**
     * Variable id 1 is the camera view model. Other ids return false so the caller knows they were
     * not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var z = true
        if (1 == variableId) {
            viewModel = variable as CameraViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyChange()
            requestRebind()
        } else {
            z = false
        }
        return z
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Gives the preview and captured image views slots 7 and 8 in the bindings array.
         */
        init {
            sViewsWithIds.put(R.id.camera_preview, 7)
            sViewsWithIds.put(R.id.captured_image, 8)
        }
    }
}
