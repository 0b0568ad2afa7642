package unnamed

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/**
 * The builder of offered content before API 31: data is the clip and flags the source it came
 * from; contentFlags, linkUri and extras are set through ContentInfoBuilder.
 */
class ClipDataBuilderCompat : ContentInfoBuilder {
    @JvmField
    var data: ClipData? = null
    @JvmField
    var flags: Int = 0
    @JvmField
    var contentFlags: Int = 0
    @JvmField
    var linkUri: Uri? = null
    @JvmField
    var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setFlags(flags: Int) {
        contentFlags = flags
    }

    override fun setExtras(bundle: Bundle?) {
        extras = bundle
    }

    override fun buildContentInfo(): ContentInfoCompat {
        return ContentInfoCompat.Builder(data!!, flags)
            .setFlags(contentFlags)
            .setLinkUri(linkUri)
            .setExtras(extras)
            .build()
    }
}
