package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.aldania.client.connection.responseModels.AvailableCountryAndKLang

/**
 * The app's preference store: tokens, language, translations, the user's id and last location,
 * each kept as a string under its key (AccessToken, TokenType, CURRENT_LANGUAGE, TRANSLATED_DATA,
 * USER_ID, SEARCH_RADIUS, ...).
 */
class Session(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The stored value, or null when the key was never set. */
    fun getValue(key: String): String? = prefs.getString(key, null)

    fun getString(key: String): String? = getValue(key)

    operator fun get(key: String): String? = getValue(key)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun save(key: String, value: String) = put(key, value)

    fun putString(key: String, value: String) = put(key, value)

    /** Keeps a number under its key, as text like every other value. */
    fun putInt(key: String, value: Int) = put(key, value.toString())

    /** The countries and languages of the `languages` answer, stored under COUNTRIES_AND_LANGUAGES. */
    val value: AvailableCountryAndKLang? get() = getCountriesWithLanguage()

    fun getCountriesWithLanguage(): AvailableCountryAndKLang? {
        val json = getValue(COUNTRIES_AND_LANGUAGES) ?: return null
        return JsonConverter().fromJson(AvailableCountryAndKLang::class.java, json) as AvailableCountryAndKLang?
    }

    companion object {
        const val PREFS_NAME = "session"
        const val COUNTRIES_AND_LANGUAGES = "COUNTRIES_AND_LANGUAGES"
    }
}
