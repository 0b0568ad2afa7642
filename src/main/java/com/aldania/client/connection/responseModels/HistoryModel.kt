/*
 * Gson reads a paged response into lastPage, total and History items that each wrap a
 * RequestData.Data.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class HistoryModel {
    @SerializedName("last_page")
    var lastPage: Int? = null

    @SerializedName("total")
    var total: Int? = null

    @SerializedName("data")
    var data: List<History>? = null
       /**
        * Gson fills this through the backing field despite the private setter.
        */
       private set
    class History {
        @SerializedName("data")
        var data: RequestData.Data? = null
       private set
    }
}
