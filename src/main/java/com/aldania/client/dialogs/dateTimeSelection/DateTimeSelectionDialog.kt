/*
 * Shows a bottom sheet with a date-and-time picker bound to a DateTimeSelectionViewModel and
 * passes the chosen values back to whoever opened it. onCreateView inflates the binding.
 * onViewCreated expands the sheet, builds the view model through ViewModelFactory and binds it.
 * applySelection later reads dateTime, date, time and displayText from that model. The result goes
 * to the shared dateTimeListener when one is set, otherwise to the parent fragment if it is one of
 * three known screens. The companion fields are static, so every instance reads the same
 * translation model and listener, and mTranslationModel must be assigned before the view is
 * created.
 */
package com.aldania.client.dialogs.dateTimeSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.drawer.mapfragment.MapFragment
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.drawer.typeSelection.TypeSelectionFragment
import java.util.Date
import unnamed.BindingInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.DateTimeSelectionViewModel
import unnamed.DialogDateTimeSelectionBinding
import unnamed.ErrorHandler
import androidx.lifecycle.ViewModelProvider as ModelProvider
import unnamed.ViewModelFactory

class DateTimeSelectionDialog : BottomSheetDialogFragment() {

    /**
     * These fields are shared by every instance of the dialog, so a value set for one showing
     * stays in place for the next until it is overwritten.
     */
    companion object {
        /**
         * Read in onViewCreated to build the view model factory; if it has not been assigned by
         * then, the lateinit access throws.
         */
        lateinit var mTranslationModel: TranslationModel
        /**
         * When non-null, this listener takes the selection ahead of the parent fragment in
         * applySelection.
         */
        var dateTimeListener: ErrorHandler? = null
    }

    private lateinit var binding: DialogDateTimeSelectionBinding
    private lateinit var model: DateTimeSelectionViewModel

    /**
     * @return - The style resource used as theme of this bottom sheet
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    /**
     * @return - The binding object of this fragment
     */
    fun getBinding(): DialogDateTimeSelectionBinding {
        // Valid only once onCreateView has run; earlier access throws because the field is
        // lateinit.
        return binding
    }

    /**
     * @return - The instance of [DateTimeSelectionViewModel]
     */
    fun getModel(): DateTimeSelectionViewModel {
        return model
    }

    /**
     * @return - Instance of [SingleDateAndTimePicker], or null when not added
     */
    fun getDatePicker(): SingleDateAndTimePicker? {
        // Guarded by isAdded so callers outside the fragment's attached lifetime get null instead
        // of the picker.
        return if (isAdded) getBinding().datePicker else null
    }

    /**
     * Use to apply selected date and time to UI and dismiss
     */
    fun applySelection() {

        if (isAdded) {
            // The elvis branch runs when dateTimeListener is null or its call yields null; the
            // parent fragment is then matched against three types, and any other parent receives
            // nothing.
            dateTimeListener?.onDateTimeSelected(
                getModel().dateTime,
                getModel().date,
                getModel().time,
                getModel().displayText
            )
                ?: when {
                    // requireParentFragment throws when the dialog has no parent fragment, so this
                    // fallback path needs the dialog to be shown as a child fragment.
                    requireParentFragment() is TypeSelectionFragment -> (requireParentFragment() as TypeSelectionFragment).onDateTimeSelected(
                        getModel().dateTime,
                        getModel().date,
                        getModel().time,
                        getModel().displayText
                    )
                    requireParentFragment() is RentalFrag -> (requireParentFragment() as RentalFrag).onDateTimeSelected(
                        getModel().dateTime,
                        getModel().date,
                        getModel().time,
                        getModel().displayText
                    )
                    requireParentFragment() is MapFragment -> (requireParentFragment() as MapFragment).onDateTimeSelected(
                        getModel().dateTime,
                        getModel().date,
                        getModel().time,
                        getModel().displayText
                    )
                    else -> {}
                }
        }
        // Runs whether or not the fragment is added, so the sheet closes even when no result was
        // delivered.
        dismiss()
    }

    /**
     * Inflate the view and return
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflate(inflater, R.layout.dialog_date_time_selection, container, false) as DialogDateTimeSelectionBinding
        return getBinding().root
    }

    /**
     * @param view - Root view of this fragment
     * @param savedInstanceState - Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The factory receives the application, the shared translation model and this dialog; the
        // provider keeps one model per dialog, so a recreated view gets the same instance.
        model = ModelProvider(
            this,
            ViewModelFactory(requireActivity().application, mTranslationModel, this)
        ).get(DateTimeSelectionViewModel::class.java)

        getBinding().apply {
            // Ties the binding's observation to the view's lifecycle rather than to the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            // Inside apply, model and getModel() are the binding's own, so the dialog's model is named.
            model = this@DateTimeSelectionDialog.getModel()
            // The picker starts at the current moment each time the view is created.
            datePicker.setDefaultDate(Date())
        }
    }
}
