package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A country of the login screen's picker. Serializable, so the picker can hand it back in an
 * intent extra.
 */
class Country : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("dial_code")
    var dialCode: String? = null

    @SerializedName("name")
    var name: String? = null
}
