/*
 * Keeps app settings in a Preferences DataStore named settings, exposes its contents through a
 * MappedFlow, and starts a collector coroutine on the given context as soon as the store is built.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as WrapperAdapter
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SettingsStore(context: Context, coroutineContext: CoroutineContext) : SettingsStoreContract {

    companion object {
        /** The name of the preferences file the settings are kept in. */
        const val SettingsStoreName = "settings"

        /**
         * A corrupt file is replaced with empty preferences instead of failing every read.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            SettingsStoreName, corruptionHandler = WrapperAdapter<Preferences>({
                emptyPreferences()
            })
        )
    }

    val context: Context
    private val coroutineContext: CoroutineContext
    val sessionRef = AtomicReference<StringRequest>()

    // Preferences stream that falls back to empty preferences on read errors
    val flowHolder = MappedFlow(16, context.dataStore.data.catch { exception->
        if(exception is IOException){
            // Other exceptions are swallowed as well, but they end the flow without emitting a
            // value.
            emit(emptyPreferences())
        }
    }, this)

    init {
        this.context = context
        this.coroutineContext = coroutineContext
        // The collector starts after every field above is set; its Job is not kept, so it runs as
        // long as coroutineContext allows.
        CoroutineScope(coroutineContext).launch(block = collectBlock(this))
    }
}
