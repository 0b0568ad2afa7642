package com.aldania.client.connection.responseModels

import java.io.Serializable
import unnamed.SerializedName

class SearchAddress : Serializable {
    /**
     * List under the "data" key; it stays null when the response omits that key.
     */
    @SerializedName("data")
    var searchData: List<SearchModel>? = null
}
