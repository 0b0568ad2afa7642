/*
 * Holds the fare data for one vehicle type in a zone and country: vehicle details, accepted
 * payment types, currency, unit, and a list of per-agent price breakdowns. The class and both
 * nested types are Serializable, which Java serialization needs because TypesModel stores them in
 * its fields. All fields are nullable and default to null, so an absent JSON key leaves its field
 * null rather than failing the parse.
 */
package com.aldania.client.connection.responseModels

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class TypesModel : Serializable {
    @SerializedName("agent_price_details")
    val agentPriceDetails: List<AgentPriceDetail>? = null

    @SerializedName("country_id")
    val countryId: String? = null

    @SerializedName("country_name")
    val countryName: String? = null

    /**
     * The field keeps the spelling of its JSON key, currency_symble, which must match exactly for
     * Gson to fill it.
     */
    @SerializedName("currency_symble")
    val currencySymble: String? = null

    @SerializedName("payment_types")
    val paymentTypes: List<String>? = null

    @SerializedName("unit")
    val unit: String? = null

    @SerializedName("vehicle_detail")
    val vehicleDetail: VehicleDetail? = null

    /**
     * Typed as Any, so the parsed value may be a Double, a String or null, depending on the JSON.
     */
    @SerializedName("wallet_balance_amount")
    val walletBalanceAmount: Any? = null

    @SerializedName("zone_name")
    val zoneName: String? = null

    @SerializedName("zone_slug")
    val zoneSlug: String? = null

    class AgentPriceDetail : Serializable {
        @SerializedName("agent_name")
        val agentName: String? = null

        /**
         * The distance, price, time and waiting figures here arrive as strings, while the booking
         * and computed figures below are Doubles.
         */
        @SerializedName("base_distance")
        val baseDistance: String? = null

        @SerializedName("base_price")
        val basePrice: String? = null

        @SerializedName("booking_base_fare")
        val bookingBaseFare: Double? = null

        @SerializedName("booking_base_per_kilometer")
        val bookingBasePerKilometer: Double? = null

        @SerializedName("booking_fees")
        val bookingFees: Double? = null

        @SerializedName("computed_distance")
        val computedDistance: Double? = null

        @SerializedName("computed_price")
        val computedPrice: Double? = null

        @SerializedName("distance")
        val distance: Double? = null

        @SerializedName("email")
        val email: String? = null

        /**
         * This field is not annotated and is declared var, so Gson maps it only from a key named
         * eta, and it can be reassigned after parsing.
         */
        var eta:Float?=null

        @SerializedName("free_waiting_time")
        val freeWaitingTime: String? = null

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("out_of_zone_price")
        val outOfZonePrice: Double? = null

        @SerializedName("phone_number")
        val phoneNumber: String? = null

        @SerializedName("price_per_distance")
        val pricePerDistance: String? = null

        @SerializedName("price_per_time")
        val pricePerTime: String? = null

        @SerializedName("ridenow_cancellation_fee")
        val rideNowCancellationFee: String? = null

        @SerializedName("slug")
        val slug: String? = null

        @SerializedName("total_amount")
        val totalAmount: Double? = null

        @SerializedName("waiting_charge")
        val waitingCharge: String? = null
    }

    class VehicleDetail : Serializable {
        @SerializedName("capacity")
        val capacity: String? = null

        @SerializedName("category")
        val category: String? = null

        /**
         * Sorting order is a string, so comparing it directly orders it lexically, and 10 sorts
         * before 9.
         */
        @SerializedName("sorting_order")
        val sortingOrder: String? = null

        @SerializedName("type_image")
        val typeImage: String? = null

        @SerializedName("type_image_select")
        val typeImageSelect: String? = null

        @SerializedName("type_name")
        val typeName: String? = null

        @SerializedName("type_slug")
        val typeSlug: String? = null
    }
}
