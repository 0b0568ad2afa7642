/*
 * Gson fills these nullable properties from a geocoding JSON object with snake_case keys, and
 * absent keys leave their properties null.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class Geocoding {
    /**
     * accuracy must be a whole number, because Gson rejects a fractional value for an Int field.
     */
    @SerializedName("accuracy")
    var accuracy: Int? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("county")
    var county: String? = null

    @SerializedName("district")
    var district: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("locality")
    var locality: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * osm_id is read as a Long but place_id only as an Int, so a place_id above the Int range
     * fails parsing.
     */
    @SerializedName("osm_id")
    var osmId: Long? = null

    @SerializedName("osm_key")
    var osmKey: String? = null

    @SerializedName("osm_type")
    var osmType: String? = null

    @SerializedName("osm_value")
    var osmValue: String? = null

    @SerializedName("place_id")
    var placeId: Int? = null

    @SerializedName("postcode")
    var postcode: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("street")
    var street: String? = null

    @SerializedName("type")
    var type: String? = null

}
