package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Builds the content offered to a view: the link Uri, the flags and the extras, then the ContentInfoCompat. */
interface ContentInfoBuilder {
    fun setLinkUri(uri: Uri?)

    fun setFlags(flags: Int)

    fun setExtras(bundle: Bundle?)

    fun buildContentInfo(): ContentInfoCompat
}
