package unnamed

import com.aldania.client.connection.TranslationModel

/** The address edit dialog as its view model reaches it. */
interface AddressEditView : Navigator {
    fun onTranslationUpdated(lang: String, translationModel: TranslationModel)
}
