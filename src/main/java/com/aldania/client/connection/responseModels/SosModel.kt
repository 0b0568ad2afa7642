/*
 * Parses a JSON object whose sos array becomes a list of Sos entries. Each entry holds a record's
 * title, description, phone number, slug, numeric id and status.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class SosModel {
    @SerializedName("sos")
    val sos: List<Sos>? = null

    class Sos {
        @SerializedName("created_at")
        val createdAt: String? = null

        @SerializedName("created_by")
        val createdBy: Any? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("phone_number")
        val phoneNumber: String? = null

        @SerializedName("slug")
        val slug: String? = null

        @SerializedName("status")
        val status: Int? = null

        @SerializedName("title")
        val title: String? = null
    }
}
