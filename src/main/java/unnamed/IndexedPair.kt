/*
 * An immutable pair of ints that can go into a Parcel: of builds it, and CREATOR reads it back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Two ints, made with [of] (ParcelCreator kind 21). */
class IndexedPair private constructor(val first: Int, val second: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * first is written before second, so a reader must take two ints in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(first)
        dest.writeInt(second)
    }

    companion object {
        @JvmStatic
        fun of(first: Int, second: Int): IndexedPair = IndexedPair(first, second)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IndexedPair> = ParcelCreator(21) as Parcelable.Creator<IndexedPair>
    }
}
