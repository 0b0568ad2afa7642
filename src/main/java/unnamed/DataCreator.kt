/*
 * A Parcelable creator that rebuilds Data through its Parcel constructor and makes arrays of the
 * requested size filled with null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.aldania.client.connection.responseModels.rentalPackageModel.Data

private val CREATOR = object : Parcelable.Creator<Data> {
        override fun createFromParcel(parcelIn: Parcel) = Data(parcelIn)
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
