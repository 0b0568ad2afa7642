package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Three pairs, a timestamp and an int (ParcelCreator kind 8). The constructor takes the timestamp
 * before the third pair; the parcel carries the third pair before the timestamp.
 */
class CompositeItem(
    val firstPair: IndexedPair?,
    val secondPair: IndexedPair?,
    val timestamp: TimestampValue?,
    val thirdPair: IndexedPair?,
    val value: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(firstPair, flags)
        dest.writeParcelable(secondPair, flags)
        dest.writeParcelable(thirdPair, flags)
        dest.writeParcelable(timestamp, flags)
        dest.writeInt(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeItem> = ParcelCreator(8) as Parcelable.Creator<CompositeItem>
    }
}
