package unnamed

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi

/** Committed content held in the platform's InputContentInfo (API 25 and later), which grants read permission itself. */
@RequiresApi(25)
class PlatformContentInfo(uri: Uri, description: ClipDescription, linkUri: Uri?) : InputContentHolder {
    @JvmField
    val info = InputContentInfo(uri, description, linkUri)

    override val contentUri: Uri get() = info.contentUri
    override val description: ClipDescription get() = info.description
    override val linkUri: Uri? get() = info.linkUri

    override fun requestPermission() = info.requestPermission()

    override fun toParcelable(): Any? = info
}
