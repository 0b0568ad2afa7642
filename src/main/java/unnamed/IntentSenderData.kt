/*
 * Carries an IntentSender, an optional Intent and two int flag fields through a Parcel, and writes
 * them in the order that ParcelCreator type 17 reads back.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderData(
    val intentSender: IntentSender,
    val intent: Intent?,
    val flagValues: Int,
    val flagsMask: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Changing this write order shifts every later read in ParcelCreator type 17.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagValues)
        dest.writeInt(flagsMask)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderData> =
            ParcelCreator(17) as Parcelable.Creator<IntentSenderData>
    }
}
