/*
 * Gson model holding the country and languages lists from one response.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class AvailableCountryAndKLang {

    @SerializedName("country")
    var country: List<Country>? = null

    @SerializedName("languages")
    var languages: List<Languages>? = null
}
