/*
 * Holds one wallet transaction as mapped from JSON: amount, type, purpose, the linked user, wallet
 * and request ids, and raw timestamp strings. All fields are nullable and mutable.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class WalletResponsModel {
    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("purpose")
    var purpose: String? = null

    /**
     * The request id is a string while the other ids are integers, so it is matched as text.
     */
    @SerializedName("request_id")
    var requestId: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("user_id")
    var userId: Int? = null

    @SerializedName("wallet_id")
    var walletId: Int? = null
}
