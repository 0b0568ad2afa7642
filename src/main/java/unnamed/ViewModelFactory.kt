/*
 * Builds the view model a screen asks for, picking it by the variant set at construction and
 * ignoring the class passed to create. The two dialog constructors pass 5 to the base class and
 * fix the variant to 0 for the SOS sheet or 1 for the date-time dialog. The Int constructor passes
 * its kind to both the base class and variant and keeps a new TranslationModel with no application
 * or dialog.
 */
package unnamed

import android.app.Application
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.addSos.AddSosBottomSheet
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog

class ViewModelFactory : ViewModelFactoryBase {
    @JvmField
    val variant: Int

    @JvmField
    val application: Application?

    @JvmField
    val translationModel: TranslationModel

    @JvmField
    val dialog: BottomSheetDialogFragment?

    constructor(
        application: Application?,
        translationModel: TranslationModel,
        dialog: AddSosBottomSheet?
    ) : super(5) {
        this.variant = 0
        this.application = application
        this.translationModel = translationModel
        this.dialog = dialog
    }

    constructor(
        application: Application?,
        translationModel: TranslationModel,
        dialog: DateTimeSelectionDialog?
    ) : super(5) {
        this.variant = 1
        this.application = application
        this.translationModel = translationModel
        this.dialog = dialog
    }

    /** A factory with no dialog behind it: kind 18 makes a NavControllerViewModel. */
    constructor(kind: Int) : super(kind) {
        this.variant = kind
        this.application = null
        this.translationModel = TranslationModel()
        this.dialog = null
    }

    /**
     * Any variant other than 18 or 0 takes the date-time path, whose !! throws a
     * NullPointerException unless application and dialog are non-null.
     */
    override fun create(cls: Class<*>): BaseViewModel {
        when (variant) {
            18 -> return NavControllerViewModel()
            0 -> {
                val sosDialog = this.dialog as AddSosBottomSheet?
                return AddSosViewModel(application, translationModel, sosDialog)
            }
            else -> {
                val dateTimeDialog = this.dialog as DateTimeSelectionDialog?
                return DateTimeSelectionViewModel(application!!, translationModel, dateTimeDialog!!)
            }
        }
    }
}
