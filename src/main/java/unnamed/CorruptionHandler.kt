package unnamed

import androidx.datastore.core.CorruptionException

/** What a store does when its file cannot be read: gives the data to use instead, or throws. */
interface CorruptionHandler {
    suspend fun handleCorruption(ex: CorruptionException): PreferencesState
}
