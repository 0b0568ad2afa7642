/*
 * Gson fills these read-only properties from a language JSON object, writing the backing fields
 * directly past the private setters.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class Languages {
    @SerializedName("code")
    var code: String? = null
        private set
    @SerializedName("created_at")
    var createdAt: Any? = null
        private set
    @SerializedName("id")
    var id: Int? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("updated_at")
    var updatedAt: String? = null
        private set

    @SerializedName("updated_date")
    var updatedDate: Int? = null
        private set

}
