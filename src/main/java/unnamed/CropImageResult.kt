package unnamed

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * The result of cropping image, either successful with cropped image Uri or failure with error
 * Exception, together with the crop points, rectangles, rotation and sample size used.
 */
class CropImageResult(
      val originalUri: Uri?,

      val croppedUri: Uri?,

      val error: Exception?,

      val cropPoints: FloatArray?,

      val cropRect: Rect?,

      val wholeImageRect: Rect?,
      val rotation: Int,
      val sampleSize: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel keeps no field names. The reader must consume values in exactly this order:
        // two Uris, error, points, two Rects, rotation, then sample size.
        dest.writeParcelable(originalUri, flags)
        dest.writeParcelable(croppedUri, flags)
        // The error travels as Serializable, so any exception stored here must serialize
        // completely.
        dest.writeSerializable(error)
        dest.writeFloatArray(cropPoints)
        dest.writeParcelable(cropRect, flags)
        dest.writeParcelable(wholeImageRect, flags)
        dest.writeInt(rotation)
        dest.writeInt(sampleSize)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CropImageResult> = ParcelCreator(9) as Parcelable.Creator<CropImageResult>
    }
}
