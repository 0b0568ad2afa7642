/*
 * Holds the add-SOS sheet's state as observable strings, all starting empty. It keeps the
 * translation model and the optional bottom sheet it was given as public properties.
 */
package unnamed

import android.app.Application
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.addSos.AddSosBottomSheet

class AddSosViewModel(
    application: Application?,
    val translationModel: TranslationModel,
    val bottomSheet: AddSosBottomSheet?
) : BaseDataBindingViewModel() {

    val inputText = ObservableString("")

    val labelText = ObservableString("")

    /** The two fields of the sheet, two-way bound; both start empty. */
    val contactName = ObservableString("")

    val phoneNumber = ObservableString("")

    init {
        ObservableString("")
    }
}
