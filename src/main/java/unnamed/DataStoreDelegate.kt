/*
 * Lazily builds one PreferenceStore per delegate and returns that same instance on later reads. It
 * uses double-checked locking: the volatile instance is read without the lock, and only a null
 * result enters the synchronized block. Inside the block it checks again, then builds the store.
 * The store comes from the application context, the migrations produced for that context, the
 * scope, and the given corruption handler or a default one.
 */
package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope as DataStoreScope

class DataStoreDelegate(
    override val name: String,
    val corruptionHandler: CorruptionHandler?,
    val produceMigrations: Function1<Context, List<*>>,
    val scope: DataStoreScope
) : ReadOnlyProperty<Context, PreferenceStore>, NamedStore {

    @Volatile
    var instance: PreferenceStore? = null

    val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): PreferenceStore {
        var instance = this.instance
        if (instance == null) {
            synchronized(lock) {
                // The second check stops two threads that both saw null from each building a
                // store.
                if (this.instance == null) {
                    val applicationContext = thisRef.applicationContext
                    val handler = corruptionHandler
                    val migrations = produceMigrations.invoke(applicationContext)
                    val scope = this.scope
                    val fileProducer = preferencesFileProducer(applicationContext, this)
                    val storeFile = StoreFileProvider(fileProducer, 3)
                    // A null corruptionHandler falls back to a default handler.
                    val resolvedHandler = handler ?: DefaultCorruptionHandler(19)
                    val initializers = listOf(MigrationInitializer(migrations, null))
                    val store = FileBackedStore(storeFile, initializers, resolvedHandler, scope)
                    this.instance = PreferenceStore(store, 18)
                }
                instance = this.instance!!
            }
        }
        return instance!!
    }
}
