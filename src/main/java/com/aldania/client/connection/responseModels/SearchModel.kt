/*
 * Holds one search result as a description and a coordinate pair; each value stays null when the
 * JSON lacks its key.
 */
package com.aldania.client.connection.responseModels

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class SearchModel : Serializable {
    @SerializedName("description")
    var description: String? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null
}
