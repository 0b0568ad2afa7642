package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A start and end with an enabled flag; the flag travels as an int, 1 for enabled (kind 18). */
class IntRange2 : Parcelable {
    var start: Int = 0
    var end: Int = 0
    var enabled: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(end)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntRange2> = ParcelCreator(18) as Parcelable.Creator<IntRange2>
    }
}
