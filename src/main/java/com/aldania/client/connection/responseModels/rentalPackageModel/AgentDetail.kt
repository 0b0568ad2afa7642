/*
 * Gson fills slug, name and packages from rental/agent-package, and the Parcel constructor and
 * writeToParcel move all six properties, the device-side ones included, in one shared order. The
 * packages go through PackageDetail's parcel methods, so a list written as null reads back as null
 * rather than empty.
 */
package com.aldania.client.connection.responseModels.rentalPackageModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Cn0
import unnamed.AgentDetailCreator

/**
 * An agency of rental/agent-package with its packages. eta, showEta and showBookNow are filled in
 * on the device once the nearest driver of the agency is known.
 */
class AgentDetail() : Parcelable {
    @Cn0("slug")
    var slug: String? = null
    @Cn0("name")
    var name: String? = null
    @Cn0("package_details")
    var packageDetails: List<PackageDetail>? = null
    var eta: String? = null
    var showEta: Boolean = false
    var showBookNow: Boolean = false

    constructor(parcel: Parcel) : this() {
        slug = parcel.readString()
        name = parcel.readString()
        // PackageDetail.CREATOR rebuilds each package that writeTypedList wrote through
        // PackageDetail's writeToParcel.
        packageDetails = parcel.createTypedArrayList(PackageDetail.CREATOR)
        eta = parcel.readString()
        // The two flags travel as ints, 1 for true, and are read after eta, as writeToParcel
        // writes them.
        showEta = parcel.readInt() != 0
        showBookNow = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeTypedList(packageDetails)
        parcel.writeString(eta)
        parcel.writeInt(if (showEta) 1 else 0)
        parcel.writeInt(if (showBookNow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android looks this field up by the name CREATOR when unparcelling; it is typed for
         * nullable elements.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AgentDetail?> = AgentDetailCreator()
    }
}
