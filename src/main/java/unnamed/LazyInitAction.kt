package unnamed

import android.content.Context
import java.io.File

/** Another name the code gives a no-argument function, such as the ones made below. */
typealias LazyInitAction = () -> Any?

/**
 * Attaching factory to owner happens only when the returned function is invoked.
 */
internal fun initAction(owner: ProviderOwnerBase, factory: ProviderFactory): () -> Unit =
    { owner.attach(factory) }

// Produces the file that backs a named preferences store
internal fun preferencesFileProducer(context: Context, store: NamedStore): () -> File = {
    val fileName = store.name + ".preferences_pb"
    File(context.applicationContext.filesDir, "datastore/" + fileName)
}
