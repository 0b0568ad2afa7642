/*
 * Parcelable creator that rebuilds an AgentDetail through its Parcel constructor and makes
 * null-filled arrays of the requested size.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.aldania.client.connection.responseModels.rentalPackageModel.AgentDetail

class AgentDetailCreator : Parcelable.Creator<AgentDetail?> {

    override fun createFromParcel(parcel: Parcel): AgentDetail {
        return AgentDetail(parcel)
    }

    override fun newArray(size: Int): Array<AgentDetail?> {
        return arrayOfNulls(size)
    }

}
