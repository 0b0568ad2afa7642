/*
 * Shows a disclosure dialog for location permissions and closes itself once every permission in
 * PermissionNames.locationPermissions is granted. It checks in two places: the result of
 * permissionLauncher and each onResume. Both send the local broadcast
 * RECEIVE_LOCATION_PERMISSION_RESULT before dismissing. The view model comes from the factory held
 * in listener, and onViewCreated gives it this dialog as its navigator.
 */
package com.aldania.client.dialogs.disclosure

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aldania.client.MyApplication
import com.aldania.client.R
import com.aldania.client.base.BaseDialog
import com.aldania.client.connection.TranslationModel
import unnamed.DialogDisclosureBinding
import unnamed.DisclosureViewModel
import unnamed.Navigator
import unnamed.PermissionNames
import unnamed.PermissionRequester
import unnamed.UseCaseStateHolder
import unnamed.ActivityComponent

class DisclosureDialog : BaseDialog<DialogDisclosureBinding, DisclosureViewModel>(), Navigator {

    /**
     * Used as the ViewModel factory; it must be set before getViewModel is first called, or the !!
     * throws.
     */
    @JvmField var listener: UseCaseStateHolder? = null
    /** The activity's android injector, set by FieldBinder. */
    @JvmField var loginInjector: ActivityComponent? = null

    init {
        MyApplication()
    }

    // Launcher for the permission request
    val permissionLauncher =
        registerForActivityResult(
            PermissionRequester(1)
        ) { results ->
            if (PermissionNames.locationPermissions.all { results[it] == true }) {
                // Reached only when every location permission in the result is granted; a partial
                // grant leaves the dialog open with nothing broadcast.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("RECEIVE_LOCATION_PERMISSION_RESULT"))
                dismiss()
            }
        }

    /**
     * Created on first access and cached, so the factory in listener is read only once.
     */
    private val disclosureViewModel by lazy {
        ViewModelProvider(this, listener!!)[DisclosureViewModel::class.java]
    }

    /**
     *  The resource Id of the layout
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_disclosure
    }

    /**
     * The initialized [DisclosureViewModel] object
     */
    override fun getViewModel(): DisclosureViewModel {
        return disclosureViewModel
    }

    /**
     * Empty implementation.
     */
    override fun onTranslationUpdated(languageCode: String?, translationModel: TranslationModel?) {
    }

    /**
     * Configure the UI elements after the view has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()
        // Registers the dialog as navigator so the view model can call back into it.
        getViewModel().apply {
            navigator = this@DisclosureDialog
        }
        configureDialogWindow()
    }

    /**
     * Check for permission, if granted close the dialog
     */
    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back to the dialog with all permissions already
        // granted broadcasts and closes it just as the launcher callback does; an empty permission
        // list also counts as all granted.
        val allGranted = PermissionNames.locationPermissions.all {
            requireActivity().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }

        // If all permission are granted then close this dialog
        if (allGranted) {
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("RECEIVE_LOCATION_PERMISSION_RESULT"))
            dismiss()
        }
    }
}
