/*
 * Holds a stop's address and coordinates. Latitude and longitude are kept as strings, so any
 * numeric use needs parsing first.
 */
package com.aldania.client.connection.responseModels

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class Stops : Serializable {
    @SerializedName("address")
    val address: String? = null

    @SerializedName("latitude")
    val latitude: String? = null

    @SerializedName("longitude")
    val longitude: String? = null
}
