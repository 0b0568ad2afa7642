/*
 * Gson model for one agent's phone, name, email, id and slug; it implements Serializable so it can
 * be put in a Bundle or Intent extra.
 */
package com.aldania.client.connection.responseModels

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AgencyDetailsModel:Serializable {

    @SerializedName("agent_phone_number")
    var agentPhoneNumber: String? = null

    @SerializedName("agent_name")
    var agentName: String? = null

    @SerializedName("agent_email")
    var agentEmail: String? = null

    @SerializedName("agent_id")
    var agentId: Int? = null

    @SerializedName("agent_slug")
    var agentSlug: String? = null

}
