package unnamed

import android.content.Context
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class SettingsStore(context: Context, coroutineContext: CoroutineContext) : SettingsStoreContract {

    companion object {
        /**
         * This is declared once so every instance shares one DataStore for the file. Corrupted
         * data is replaced with empty preferences.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            SettingsStoreName, replaceHandler = WrapperAdapter<Preferences>({
                emptyPreferences()
            })
        )
    }

    private val context: Context
    private val coroutineContext: CoroutineContext
    private val sessionRef = AtomicReference<Session>()

    // Preferences stream that falls back to empty preferences on read errors
    private val flowHolder = MappedFlow(16, context.dataStore.data.catch { exception->
        if(exception is IOException){
            emit(emptyPreferences())
        }
    }, this)

    init {
        this.context = context
        this.coroutineContext = coroutineContext
        GlidePreconditions.launch(CoroutineScopes.create(coroutineContext),null,DelegatingSuspendLambdaTwo(this,null),3)
    }
}
