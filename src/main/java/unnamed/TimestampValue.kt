/*
 * Carries one millisecond timestamp through a Parcel as a single long; reading it back goes
 * through ParcelCreator kind 11.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** One point in time in milliseconds (ParcelCreator kind 11). */
class TimestampValue(val timestamp: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The only value written, so the creator must read exactly one long.
        dest.writeLong(timestamp)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TimestampValue> = ParcelCreator(11) as Parcelable.Creator<TimestampValue>
    }
}
