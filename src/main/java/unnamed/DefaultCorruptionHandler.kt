package unnamed

import androidx.datastore.core.CorruptionException

/**
 * The corruption handler a store gets when it is given none: it rethrows the corruption, so the
 * read fails. kind is the number the code makes it with (19).
 */
class DefaultCorruptionHandler(@JvmField val kind: Int) : CorruptionHandler {

    override suspend fun handleCorruption(ex: CorruptionException): PreferencesState {
        throw ex
    }
}
