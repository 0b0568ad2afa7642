package unnamed

import android.database.Cursor
import android.net.Uri

/** A query against a content provider that holds a client until [close]. */
interface ProviderQuery {
    fun query(uri: Uri?, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor?

    fun close()
}
