package unnamed

import android.os.Parcel
import android.os.Parcelable

/** An int field with the Parcelable item assigned to it (ParcelCreator kind 23). */
class ParcelableAssignment : Parcelable {
    var field: Int = 0
    var item: Parcelable? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(field)
        dest.writeParcelable(item, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAssignment> =
            ParcelCreator(23) as Parcelable.Creator<ParcelableAssignment>
    }
}
