/*
 * Gson target for a JSON object holding a type string and nested properties.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class Feature {
    @SerializedName("properties")
    var properties: Properties? = null

    @SerializedName("type")
    var type: String? = null

}
