package unnamed

import android.app.Application
import com.aldania.client.connection.TranslationModel

/** Builds the PickupViewModel of the trip-waiting sheet from the values the sheet hands it. */
class PickupViewModelFactory(
    private val application: Application,
    private val translationModel: TranslationModel
) : ViewModelFactoryBase(5) {

    override fun create(modelClass: Class<*>): HandleStore = PickupViewModel(application, translationModel)
}
