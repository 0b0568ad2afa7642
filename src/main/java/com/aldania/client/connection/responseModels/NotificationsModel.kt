package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

/** A page of `notification/list`: its rows and the number of the last page. */
class NotificationsModel {
    @SerializedName("data")
    var data: ArrayList<NotificationData>? = null

    @SerializedName("last_page")
    var lastPage: Int? = null
}
