/*
 * Gson fills the five properties from rental/eta, and the Parcel constructor and writeToParcel
 * carry them in the same order. The nullable id travels as a presence flag followed by the value,
 * since Parcel has no nullable int; the four texts go as strings, which Parcel keeps null.
 */
package com.aldania.client.connection.responseModels.rentalPackageModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Cn0

/**
 * One price of rental/eta: the total for the package and the rates beyond it (per extra km and
 * per extra hour), as text.
 */
data class Data(
    @Cn0("id")
    val id: Int? = null,
    @Cn0("currency_symbol")
    val currencySymbol: String? = null,
    @Cn0("total_amount")
    val totalAmount: String? = null,
    @Cn0("cost_per_km")
    val costPerKm: String? = null,
    @Cn0("cost_per_hour")
    val costPerHour: String? = null
) : Parcelable {

    /**
     * Kotlin evaluates the arguments left to right, so the flag is read before the id: a 1 then 7
     * gives id 7, while a lone 0 gives null and leaves the next slot for currencySymbol.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
        parcel.writeString(currencySymbol)
        parcel.writeString(totalAmount)
        parcel.writeString(costPerKm)
        parcel.writeString(costPerHour)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            // Used by RentalPricingModel to rebuild each price of its list.
            override fun createFromParcel(parcel: Parcel) = Data(parcel)
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
