/*
 * Gson fills the six properties from an agency's package_details, and the Parcel constructor and
 * writeToParcel move them in one shared order, so AgentDetail can parcel its package list. The id
 * goes as a presence flag and then the value; the five texts go as strings, with null kept.
 */
package com.aldania.client.connection.responseModels.rentalPackageModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Cn0

/**
 * One rental package of an agency: hours and km with the unit of the time (timeCastType, e.g.
 * "h"), shown as "4h 40km".
 */
data class PackageDetail(
    @Cn0("id")
    val id: Int? = null,
    @Cn0("name")
    val name: String? = null,
    @Cn0("slug")
    val slug: String? = null,
    @Cn0("hours")
    val hours: String? = null,
    @Cn0("time_cast_type")
    val timeCastType: String? = null,
    @Cn0("km")
    val km: String? = null
) : Parcelable {

    /**
     * The flag is read first: id 3 was written as 1 then 3 and reads back as 3, while a null id
     * was written as a lone 0, so name is read from the very next slot.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(hours)
        parcel.writeString(timeCastType)
        parcel.writeString(km)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetail> = object : Parcelable.Creator<PackageDetail> {
            // Used by AgentDetail to rebuild its package list.
            override fun createFromParcel(parcel: Parcel) = PackageDetail(parcel)
            override fun newArray(size: Int): Array<PackageDetail?> = arrayOfNulls(size)
        }
    }
}
