/*
 * Carries a single int through a Parcel as one writeInt; the CREATOR cast hands reading to the
 * shared ParcelCreator built with kind 27.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** One int, parcelled as ParcelCreator kind 27 reads it. */
class IntValue : Parcelable {
    var value: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntValue> = ParcelCreator(27) as Parcelable.Creator<IntValue>
    }
}
