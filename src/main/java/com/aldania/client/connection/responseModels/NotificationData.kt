/*
 * Gson fills each field from the JSON key named on it; a key missing from a notification row
 * leaves its field null.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

/** One notification of `notification/list`. */
class NotificationData {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("date")
    var date: String? = null
}
