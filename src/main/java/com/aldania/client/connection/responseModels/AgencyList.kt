/*
 * Gson model for the AgencyList array, each agency with a name, status and slug.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class AgencyList {

    @SerializedName("AgencyList")
    var agencyList: List<Agency>? = null

    class Agency {
        @SerializedName("agency_name")
        var agencyName: String? = null
        /**
         * Unannotated, so Gson matches it by its field name; it stays null until set.
         */
        var isSelected: Boolean? = null

        @SerializedName("status")
        var status: Int? = null
        @SerializedName("slug")
        var slug: String? = null
    }
}
