package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/** File helpers for picked images. */
object FileUtils {
    /**
     * A path that the picked image at uri can be read from: a file URI's own path, or for a
     * content URI a copy of its bytes in the app's cache. Null when the content can't be opened.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } ?: return null
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
