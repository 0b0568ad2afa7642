/*
 * Gson model for the complaints array, each entry holding a title, an answer, an integer complaint
 * type and a date string.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class ComplaintHistoryModel {
    @SerializedName("complaints")
    var complaints: List<Complaints>? = null

    class Complaints {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("answer")
        var answer: String? = null

        @SerializedName("complaint_type")
        var complaintType: Int? = null

        @SerializedName("date")
        var date: String? = null

    }

}
