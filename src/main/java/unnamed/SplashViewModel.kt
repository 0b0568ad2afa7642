package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.splash.SplashActivity
import retrofit2.Call

/**
 * The splash screen's view model, built by ServiceProvider (kind 5, as ProfilePresenter). At the
 * start it loads the countries and languages (`POST languages`) into the session, then the
 * translations of the saved language (`GET languages/{code}`), and tells the splash screen.
 */
class SplashViewModel(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api) {

    /** True while the translations, not the country list, are being fetched. */
    private var translationsPending = false

    fun fetchLanguages() {
        loading.value = true
        translationsPending = false
        api.listLanguages(headers, params).enqueue(callback)
    }

    override fun success(response: Any?) {
        val res = response as BaseResponse?
        if (res?.data != null) {
            val json = JsonConverter().toJson(res.data)
            if (translationsPending) {
                session.put("TRANSLATED_DATA", json)
            } else {
                session.put(Session.COUNTRIES_AND_LANGUAGES, json)
                val language = session.getValue("CURRENT_LANGUAGE")
                if (!language.isNullOrEmpty()) {
                    translationsPending = true
                    api.getLanguage(language).enqueue(callback)
                    return
                }
            }
        }
        loading.value = false
        (getNavigator() as SplashActivity?)?.onLanguagesLoaded()
    }

    override fun failure(callType: Call<*>?, errorResponse: ErrorResponse) {
        loading.value = false
        getNavigator()?.showMessage(errorResponse.message, null)
    }
}
