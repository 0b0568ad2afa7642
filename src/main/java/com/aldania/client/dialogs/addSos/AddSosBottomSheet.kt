/*
 * Shows a bottom sheet that inflates the add-SOS layout, opens fully expanded and binds that
 * layout to an AddSosViewModel built from the shared translation model. onCreateView only inflates
 * the binding, and onViewCreated then sets up the dialog window, creates the model and attaches
 * it, so the binding already exists when the model is set. The fragment also serves as the
 * Navigator, sending showMessage calls to a message dialog.
 */
package com.aldania.client.dialogs.addSos

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import unnamed.AddSosBindingImpl
import unnamed.AddSosViewModel
import unnamed.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog as AppBottomSheetDialog
import unnamed.BindingInflater
import unnamed.Navigator
import unnamed.ViewModelFactory

class AddSosBottomSheet : BottomSheetDialogFragment(), Navigator {
    lateinit var binding: AddSosBindingImpl
    lateinit var model: AddSosViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            BindingInflater.inflate(inflater, R.layout.add_sos_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // When the dialog is a Material BottomSheetDialog, its behavior is forced to expanded so
        // the sheet does not first stop at its peek height; the safe cast skips any other dialog
        // type or a null dialog.
        dialog.let {
            (it as? AppBottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // On API 30 and above the window resizes when the keyboard opens; on older versions it
        // pans instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        // The model is scoped to this fragment; the factory receives the application, the
        // companion translation model and this fragment itself.
        model = ViewModelProvider(
            this,
            ViewModelFactory(
                requireActivity().application,
                mTranslationModel,
                this
            )
        )[AddSosViewModel::class.java]

        // Binding to the view lifecycle stops LiveData updates once the sheet's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(model)
    }

    override fun showMessage(message: String?, model: TranslationModel?) {
        AppUtils.showMessageDialog(activity, message, model)
    }

    fun onTranslationUpdated(
        lang: String,
        translationModel: TranslationModel
    ) {
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        /**
         * Must be assigned before onViewCreated runs, because reading an unset lateinit property
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mTranslationModel: TranslationModel
    }
}
