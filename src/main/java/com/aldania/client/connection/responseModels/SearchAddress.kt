/*
 * Wraps the list of search results that is read from the JSON key data.
 */
package com.aldania.client.connection.responseModels

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class SearchAddress : Serializable {
    @SerializedName("data")
    var searchData: List<SearchModel>? = null
}
