package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * The update a preferences edit makes: a mutable copy of the stored preferences, changed by
 * [transform].
 */
class PreferencesEditor(
    @JvmField val transform: suspend (MutablePreferences) -> Unit,
    completion: Any?
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(preferences: Preferences): Preferences =
        preferences.toMutablePreferences().apply { transform(this) }
}
