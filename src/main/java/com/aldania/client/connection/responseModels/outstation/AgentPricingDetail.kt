/*
 * Holds one agent's outstation pricing record as it arrives in JSON, and lets that record be
 * passed between Android components as a Parcelable. Gson fills each property from the key named
 * in its annotation. writeToParcel writes the fields into a Parcel in declaration order, and
 * Android rebuilds the object through the CREATOR in the companion object. The read side must
 * therefore consume values in exactly the order they are written here.
 */
package com.aldania.client.connection.responseModels.outstation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Cn0
import unnamed.ParcelCreator

/**
 * Every property has a default, so Kotlin generates a no-argument constructor. Any key missing
 * from the JSON leaves its property null.
 */
data class AgentPricingDetail(

    @Cn0("id")
    val id: Int? = null,

    @Cn0("agent_id")
    val agentId: Int? = null,

    @Cn0("type_id")
    val typeId: Int? = null,

    @Cn0("distance_price")
    val distancePrice: Double? = null,

    @Cn0("distance_price_two_way")
    val distancePriceTwoWay: Double? = null,

    @Cn0("admin_commission")
    val adminCommission: Double? = null,

    @Cn0("admin_commission_type")
    val adminCommissionType: Double? = null,

    @Cn0("driver_price")
    val driverPrice: Double? = null,

    @Cn0("grace_time")
    val graceTime: String? = null,

    @Cn0("hill_station")
    val hillStation: String? = null,

    @Cn0("hill_station_price")
    val hillStationPrice: Double? = null,

    @Cn0("waiting_charge")
    val waitingCharge: Double? = null,

    @Cn0("status")
    val status: Int? = null,

    @Cn0("base_fare")
    val baseFare: Double? = null,

    @Cn0("minimum_km")
    val minimumKm: Int? = null,

    @Cn0("day_rent_two_way")
    val dayRentTwoWay: Int? = null,

    @Cn0("master_id")
    val masterId: String? = null,

    @Cn0("distance")
    val distance: Double? = null,

    @Cn0("currency_symbol")
    val currencySymbol: String? = null,

    @Cn0("total_amount")
    val totalAmount: Double? = null,

    @Cn0("get_agent")
    val getAgent: GetAgent? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number costs a flag int and then the value. For example, id = 5 writes 1
        // then 5, while a null id writes only 0. Reordering or removing any block shifts every
        // later value, so the reader would misread them.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (agentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agentId)
        }
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        if (distancePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distancePrice)
        }
        if (distancePriceTwoWay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distancePriceTwoWay)
        }
        if (adminCommission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(adminCommission)
        }
        if (adminCommissionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(adminCommissionType)
        }
        if (driverPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(driverPrice)
        }
        // String fields take no separate flag, because Parcel.writeString can itself write a null.
        parcel.writeString(graceTime)
        parcel.writeString(hillStation)
        if (hillStationPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hillStationPrice)
        }
        if (waitingCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(waitingCharge)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (baseFare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(baseFare)
        }
        if (minimumKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minimumKm)
        }
        if (dayRentTwoWay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dayRentTwoWay)
        }
        parcel.writeString(masterId)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(currencySymbol)
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        // The nested agent is written inline after its flag rather than through writeParcelable.
        // No class name goes into the parcel, so the reader has to know to rebuild a GetAgent at
        // this point.
        if (getAgent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The same flags value is passed down, so the nested object writes with the caller's
            // options.
            getAgent.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AgentPricingDetail> =
            ParcelCreator(2) as Parcelable.Creator<AgentPricingDetail>
    }
}
