/*
 * Gson maps a JSON object with snake_case keys onto these nullable properties, and any key missing
 * from the input leaves its property null, so every reader must null-check each field.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class DriverFirebaseModel {
    @SerializedName("agency_slug")
    var agencySlug: String? = null

    @SerializedName("app_version")
    var appVersion: String? = null

    @SerializedName("bearing")
    var bearing: Float? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("g")
    var g: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("is_active")
    var isActive: Boolean? = null

    @SerializedName("is_available")
    var isAvailable: Boolean? = null

    @SerializedName("is_secondary")
    var isSecondary: Boolean? = null

    /**
     * l is read as a JSON array of numbers, and a non-array value here makes Gson's parse fail.
     */
    @SerializedName("l")
    var l: List<Double>? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("service_category")
    var serviceCategory: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * updated_at is read into a Long, so a fractional or non-numeric value fails parsing.
     */
    @SerializedName("updated_at")
    var updatedAt: Long? = null
}
