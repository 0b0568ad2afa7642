/*
 * Gson model for a list of cancellation reasons; both classes are Serializable so the list can
 * travel in a Bundle.
 */
package com.aldania.client.connection.responseModels

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class CancelReason : Serializable {

    @SerializedName("reasons")
    var reasons: List<Reason>? = null

    class Reason : Serializable {

        @SerializedName("active")
        var active: Int? = null

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("pay_status")
        var payStatus: Int? = null

        @SerializedName("reason")
        var reason: String? = null

        @SerializedName("trip_status")
        var tripStatus: String? = null

        @SerializedName("user_type")
        var userType: String? = null

        /**
         * Not annotated, so Gson maps it only from an isselected key; it stays null until set.
         */
        var isselected: Boolean? = null


    }
}
