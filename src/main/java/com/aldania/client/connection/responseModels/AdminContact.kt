/*
 * Gson response model whose nested Data holds the customer care number from the data object.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class AdminContact {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("customer_care_number")
        var customerCareNumber: String? = null
    }
}
