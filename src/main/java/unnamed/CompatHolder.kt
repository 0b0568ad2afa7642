package unnamed

import android.content.ClipDescription
import android.net.Uri

/**
 * Holds up to three values; kind picks the role. Kind 4 is committed content before API 25
 * (first the content Uri, second its description, third the link Uri), where no permission can be
 * requested and there is no parcelable form. Kind 0 wraps a [BuilderFactory] in first.
 */
class CompatHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : InputContentHolder {

    override val contentUri: Uri get() = first as Uri
    override val description: ClipDescription get() = second as ClipDescription
    override val linkUri: Uri? get() = third as Uri?

    override fun requestPermission() {}

    override fun toParcelable(): Any? = null

    companion object {
        /** A holder of the factory, or null when there is no factory. */
        @JvmStatic
        fun fromFactory(factory: BuilderFactory?): CompatHolder? =
            if (factory == null) null else CompatHolder(factory, null, null, 0)
    }
}
