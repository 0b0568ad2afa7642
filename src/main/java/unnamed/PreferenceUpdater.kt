package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/** Stores [text] under [AppUtils.stringKey] in the preferences it is given. */
class PreferenceUpdater(@JvmField val text: String, completion: Any?) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppUtils.stringKey] = text
    }
}
