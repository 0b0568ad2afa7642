/*
 * Rebuilds OutstationDetails objects from a Parcel through its Parcel constructor, and makes
 * null-filled arrays of a requested size for Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.aldania.client.connection.responseModels.outstation.OutstationDetails

class OutstationDetailsCreator : Parcelable.Creator<OutstationDetails> {
    override fun createFromParcel(parcel: Parcel): OutstationDetails {
        return OutstationDetails(parcel)
    }

    override fun newArray(size: Int): Array<OutstationDetails?> {
        return arrayOfNulls(size)
    }
}
