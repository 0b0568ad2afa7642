/*
 * Carries a nullable label and a count through a Parcel; writeToParcel writes the label and then
 * the count, and the creator has to read them back in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A label with a count (ParcelCreator kind 12). */
class LabelledCount : Parcelable {
    var label: String? = null
    var count: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(count)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LabelledCount> = ParcelCreator(12) as Parcelable.Creator<LabelledCount>
    }
}
