/*
 * Gson model for a point's latitude and longitude plus a route string.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class DirectionsResultModel {

    @SerializedName("latitude")
    var latitude: Double? = null
    @SerializedName("longitude")
    var longitude: Double? = null
    @SerializedName("route")
    var route: String? = null

}
