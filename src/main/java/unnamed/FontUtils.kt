package unnamed

/** Helpers for loading fonts. */
object FontUtils {
    /** A trace section name cut to the 127 characters that Trace takes. */
    @JvmStatic
    fun traceSectionName(name: String): String = if (name.length > 127) name.substring(0, 127) else name
}
