package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

/**
 * The data of check/outstation: true when the place lies outside the served city, so the ride
 * cannot be a daily one.
 */
class OutstationBooleanData {
    @SerializedName("outstation")
    val outstation: Boolean? = null
}
