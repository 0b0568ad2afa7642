package unnamed

import androidx.exifinterface.media.ExifInterface
import java.text.SimpleDateFormat
import java.util.Locale

/** The EXIF metadata of an image. */
class Exif(private val exif: ExifInterface) {

    /** The rotation in degrees (0, 90, 180 or 270) that the orientation tag asks for. */
    fun getRotation(): Int = exif.rotationDegrees

    companion object {
        /** The format of EXIF date-time values, one per thread. */
        @JvmField
        val FORMATTER: ThreadLocal<SimpleDateFormat> =
            ThreadLocal.withInitial { SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US) }
    }
}
