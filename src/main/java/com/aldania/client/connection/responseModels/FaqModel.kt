package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

/** One FAQ entry of the `faq` answer. */
class FaqModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("question")
    var question: String? = null

    @SerializedName("answer")
    var answer: String? = null
}
