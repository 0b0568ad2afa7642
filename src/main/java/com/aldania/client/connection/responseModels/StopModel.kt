/*
 * Holds a stop as an address, coordinates and a stops count, with each field mapped to its JSON
 * key.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

data class StopModel(
    @SerializedName("address")
    val address: String,
    @SerializedName("latitude")
    val lat: Double,
    @SerializedName("longitude")
    val lng: Double,
    @SerializedName("stopsCount")
    val count: Int
)
