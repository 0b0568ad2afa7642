package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.AvailableCountryAndKLang
import com.aldania.client.drawer.language.LanguageFrag

/**
 * The language screen's view model: the chosen language, whose texts (`languages/{code}`) replace
 * TRANSLATED_DATA in the session once they arrive.
 */
class LanguageViewModel(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api) {
    val selectedLanguage = ObservableString("")
    lateinit var data: AvailableCountryAndKLang

    val preferences: Session
        get() = session

    /** Saves the language as the current one and asks for its texts. */
    fun chooseLanguage(code: String) {
        selectedLanguage.set(code)
        session.putString("CURRENT_LANGUAGE", code)
        fetchByCode(code)
    }

    override fun onResponse(data: Any?) {
        loading.value = false
        val response = data as BaseResponse? ?: return
        if (response.data == null) return
        val json = JsonConverter().toJson(response.data)
        session.putString("TRANSLATED_DATA", json)
        translationModel = JsonConverter().fromJson(TranslationModel::class.java, json)
        (getNavigator() as LanguageFrag?)?.onTranslationsChanged(selectedLanguage.get() ?: "")
    }

    override fun onFailure(call: retrofit2.Call<*>, error: ErrorResponse) {
        loading.value = false
        getNavigator()?.showMessage(error.message, null)
    }
}
