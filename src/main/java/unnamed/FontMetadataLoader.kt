package unnamed

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/** Loads the emoji font that request names from a font provider and reports to callback. */
class FontMetadataLoader(
    context: Context,
    private val request: FontRequest,
) {
    @JvmField
    val context: Context = context.applicationContext

    @JvmField
    val lock = Any()

    /** Told of the loaded metadata or the failure; null once the loader is cleaned up. */
    @JvmField
    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    /** The first font the provider gives for request; throws when the provider fails. */
    fun fetchFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts == null || fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }
}
