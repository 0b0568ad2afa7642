package unnamed

import android.content.Context

/** The app instance that stored data belongs to: its context and the key that names its files. */
class AppHandle(@JvmField val context: Context, private val storageKey: String) {
    @JvmField
    var deleted = false

    /** Throws when the app instance was deleted. */
    fun checkAlive() {
        check(!deleted) { "The app instance was deleted" }
    }

    fun getStorageKey(): String = storageKey
}
