/*
 * Holds one suggestion record mapped from JSON, with mutable fields and timestamps kept as raw
 * strings.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class SuggestionModel {
    @SerializedName("category")
    var category: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("deleted_at")
    var deletedAt: String? = null

    @SerializedName("id")
    var id: Int? = null

    var isSelected: Boolean = false

    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null
}
