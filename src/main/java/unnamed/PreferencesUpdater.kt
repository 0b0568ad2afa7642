package unnamed

import java.util.Collections

/** Копирует настройки в изменяемый экземпляр и применяет к нему [transform]. */
class PreferencesUpdater(val transform: suspend (PreferencesState) -> Unit) : suspend (PreferencesState) -> PreferencesState {
    /**
     * The map is copied into a new LinkedHashMap, so edits made by transform leave the input
     * untouched and keep its key order.
     */
    override suspend fun invoke(preferences: PreferencesState) = PreferencesState(LinkedHashMap(Collections.unmodifiableMap(preferences.preferencesMap)), false).apply {
        transform(this)
    }
}
