package com.aldania.client.connection.responseModels.outstation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Cn0
import unnamed.ParcelCreator

/** The agency behind an outstation price (get_agent of outstation/eta). */
data class GetAgent(
    @Cn0("id")
    val id: Int? = null,
    @Cn0("firstname")
    val firstname: String? = null,
    @Cn0("lastname")
    val lastname: String? = null,
    @Cn0("slug")
    val slug: String? = null,
    @Cn0("profile_pic")
    val profilePic: String? = null
) : Parcelable {

    /** Written in the order ParcelCreator kind 16 reads: the id with a presence flag, then the texts. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(slug)
        parcel.writeString(profilePic)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetAgent> = ParcelCreator(16) as Parcelable.Creator<GetAgent>
    }
}
