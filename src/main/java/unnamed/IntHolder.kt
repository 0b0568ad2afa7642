/*
 * A mutable single int that can go into a Parcel. writeToParcel stores value, and CREATOR reads it
 * back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** One int, parcelled as ParcelCreator kind 0 reads it. */
class IntHolder : Parcelable {
    /**
     * Starts at 0 until it is set.
     */
    var value: Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntHolder> = ParcelCreator(0) as Parcelable.Creator<IntHolder>
    }
}
