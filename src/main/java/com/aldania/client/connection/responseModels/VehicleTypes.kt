/*
 * Parses the data array into vehicle type entries, each with a name, slug, id and image links.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class VehicleTypes {
    @SerializedName("data")
    val data: List<Types>? = null

    class Types {
        @SerializedName("highlight_image")
        var highlightImage: String? = null

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("image")
        var image: String? = null

        /**
         * This selection flag is unmapped and is false after parsing unless the JSON has an
         * isSelect key.
         */
        var isSelect: Boolean = false

        @SerializedName("name")
        var name: String? = null

        @SerializedName("slug")
        var slug: String? = null
    }
}
