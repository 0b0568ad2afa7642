package unnamed

import android.content.ClipDescription
import android.net.Uri

/**
 * Content that a keyboard commits: its Uri, its description and an optional link Uri. Reading the
 * Uri may need requestPermission first; toParcelable gives the form that goes into extras.
 */
interface InputContentHolder {
    val contentUri: Uri
    val description: ClipDescription
    val linkUri: Uri?

    fun requestPermission()

    fun toParcelable(): Any?
}
