/*
 * Gson builds the trip under the data key into Data, whose nested classes carry the car, the
 * driver and the bill. Each camelCase alternate lets the same model parse both key styles. With
 * boxed fields an absent key reads as null, where a primitive would give 0 or false. Every nested
 * class here implements Serializable because Java serialization of Data follows each non-null
 * field into its object, and a field whose object is not Serializable makes the write throw
 * NotSerializableException.
 */
package com.aldania.client.connection.responseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A ride request as the server sends it: the answer of request/create, the trip of
 * user/request_in_progress and each row of the trip history. Fields are public and boxed, so a key
 * missing from the JSON stays null; each key is read in snake_case and in camelCase.
 */
public class RequestData implements Serializable {
    /**
     * Null when the answer has no data key; callers must check it before reading any trip field.
     */
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * No camelCase alternate: the id is read from "id" alone, and as text even if the server
         * sends a number.
         */
        @SerializedName(value = "id")
        public String id;
        /**
         * Kept apart from id and also read as text.
         */
        @SerializedName(value = "request_number", alternate = {"requestNumber"})
        public String requestNumber;
        @SerializedName(value = "service_category", alternate = {"serviceCategory"})
        public String serviceCategory;
        /**
         * The is_ flags are read as Integers, not booleans; a missing key gives null rather than
         * 0, so code that unboxes a flag must check for null first.
         */
        @SerializedName(value = "is_later", alternate = {"isLater"})
        public Integer isLater;
        @SerializedName(value = "is_completed", alternate = {"isCompleted"})
        public Integer isCompleted;
        @SerializedName(value = "is_cancelled", alternate = {"isCancelled"})
        public Integer isCancelled;
        @SerializedName(value = "is_driver_started", alternate = {"isDriverStarted"})
        public Integer isDriverStarted;
        @SerializedName(value = "is_driver_arrived", alternate = {"isDriverArrived"})
        public Integer isDriverArrived;
        @SerializedName(value = "is_trip_start", alternate = {"isTripStart"})
        public Integer isTripStart;
        /** dd-MM-yyyy HH:mm:ss */
        @SerializedName(value = "trip_start_time", alternate = {"tripStartTime"})
        public String tripStartTime;
        @SerializedName(value = "completed_at", alternate = {"completedAt"})
        public String completedAt;
        /** Minutes. */
        @SerializedName(value = "total_time", alternate = {"totalTime"})
        public String totalTime;
        /**
         * Distance comes as text beside unit; neither is parsed here.
         */
        @SerializedName(value = "total_distance", alternate = {"totalDistance"})
        public String totalDistance;
        @SerializedName("unit")
        public String unit;

        /**
         * Coordinates arrive as text; a caller needing numbers must parse them and handle null or
         * an unparsable string.
         */
        @SerializedName(value = "pick_address", alternate = {"pickAddress"})
        public String pickAddress;
        @SerializedName(value = "pick_lat", alternate = {"pickLat"})
        public String pickLat;
        @SerializedName(value = "pick_lng", alternate = {"pickLng"})
        public String pickLng;
        @SerializedName(value = "drop_address", alternate = {"dropAddress"})
        public String dropAddress;
        @SerializedName(value = "drop_lat", alternate = {"dropLat"})
        public String dropLat;
        @SerializedName(value = "drop_lng", alternate = {"dropLng"})
        public String dropLng;
        @SerializedName("stops")
        public Stops stops;

        /**
         * vehical_type keeps that spelling and has no camelCase alternate, unlike the vehicle_
         * fields below.
         */
        @SerializedName("vehical_type")
        public String vehical_type;
        @SerializedName(value = "vehicle_highlighted", alternate = {"vehicleHighlighted"})
        public String vehicleHighlighted;
        @SerializedName(value = "vehicle_number", alternate = {"vehicleNumber"})
        public String vehicleNumber;
        @SerializedName(value = "vehicle_model", alternate = {"vehicleModel"})
        public String vehicleModel;
        @SerializedName(value = "vehicle_slug", alternate = {"vehicleSlug"})
        public String vehicleSlug;
        @SerializedName(value = "car_details", alternate = {"carDetails"})
        public CarDetails carDetails;

        @SerializedName("driver")
        public Driver driver;
        /**
         * A Double, so a missing rating is null, not 0.0.
         */
        @SerializedName(value = "driver_overall_rating", alternate = {"driverOverallRating"})
        public Double driverOverallRating;
        @SerializedName(value = "agency_details", alternate = {"agencyDetails"})
        public AgencyDetailsModel agencyDetails;

        @SerializedName(value = "dispute_status", alternate = {"disputeStatus"})
        public Integer disputeStatus;
        @SerializedName(value = "package_hour", alternate = {"packageHour"})
        public String packageHour;
        @SerializedName(value = "package_km", alternate = {"packageKm"})
        public String packageKm;
        @SerializedName(value = "cancel_reason", alternate = {"cancelReason"})
        public String cancelReason;
        @SerializedName(value = "cancelled_by", alternate = {"cancelledBy"})
        public String cancelledBy;
        /**
         * The alternates here are startKM and endKM with capital KM, so a camelCase answer must
         * use exactly that spelling.
         */
        @SerializedName(value = "start_km", alternate = {"startKM"})
        public String startKM;
        @SerializedName(value = "end_km", alternate = {"endKM"})
        public String endKM;
        /**
         * The alternate key is spelled oustationTripType, matching the field name.
         */
        @SerializedName(value = "outstation_trip_type", alternate = {"oustationTripType"})
        public String oustationTripType;

        /**
         * The bill sits one level down: its amounts are reached through requestBill.data, and
         * either step may be null.
         */
        @SerializedName(value = "request_bill", alternate = {"requestBill"})
        public RequestBill requestBill;

        public String getVehicleSlug() {
            return vehicleSlug;
        }

        /**
         * Returns the boxed flag; despite the is prefix it is an Integer that may be null, not a
         * boolean.
         */
        public Integer isLater() {
            return isLater;
        }

        /**
         * Same null rule as isLater.
         */
        public Integer isCancelled() {
            return isCancelled;
        }
    }

    public static class CarDetails implements Serializable {
        @SerializedName(value = "car_model", alternate = {"carModel"})
        public String carModel;
        @SerializedName(value = "car_number", alternate = {"carNumber"})
        public String carNumber;
    }

    /**
     * firstname and lastname have no camelCase alternate; only profile_pic accepts both key
     * styles.
     */
    public static class Driver implements Serializable {
        @SerializedName("firstname")
        public String firstname;
        @SerializedName("lastname")
        public String lastname;
        @SerializedName(value = "profile_pic", alternate = {"profilePic"})
        public String profilePic;
    }

    /**
     * A wrapper whose only member is the bill under the data key, the same shape as the outer
     * RequestData.
     */
    public static class RequestBill implements Serializable {
        @SerializedName("data")
        public Bill data;
    }

    /**
     * Charges are Doubles, null when absent, so summing them needs a null check; packageHours and
     * pendingKm stay text.
     */
    public static class Bill implements Serializable {
        @SerializedName(value = "requested_currency_symbol", alternate = {"requestedCurrencySymbol"})
        public String requestedCurrencySymbol;
        @SerializedName(value = "total_amount", alternate = {"totalAmount"})
        public Double totalAmount;
        @SerializedName(value = "base_price", alternate = {"basePrice"})
        public Double basePrice;
        @SerializedName(value = "distance_price", alternate = {"distancePrice"})
        public Double distancePrice;
        @SerializedName(value = "time_price", alternate = {"timePrice"})
        public Double timePrice;
        @SerializedName(value = "waiting_charge", alternate = {"waitingCharge"})
        public Double waitingCharge;
        @SerializedName(value = "booking_fees", alternate = {"bookingFees"})
        public Double bookingFees;
        @SerializedName(value = "service_tax", alternate = {"serviceTax"})
        public Double serviceTax;
        @SerializedName(value = "promo_discount", alternate = {"promoDiscount"})
        public Double promoDiscount;
        @SerializedName(value = "cancellation_fee", alternate = {"cancellationFee"})
        public Double cancellationFee;
        @SerializedName(value = "out_zone_price", alternate = {"outZonePrice"})
        public Double outZonePrice;
        @SerializedName(value = "hill_station_price", alternate = {"hillStationPrice"})
        public Double hillStationPrice;
        /**
         * The bill's own total_distance is a Double, apart from the text distance on Data.
         */
        @SerializedName(value = "total_distance", alternate = {"totalDistance"})
        public Double totalDistance;
        @SerializedName(value = "price_per_distance", alternate = {"pricePerDistance"})
        public Double pricePerDistance;
        @SerializedName(value = "package_hours", alternate = {"packageHours"})
        public String packageHours;
        @SerializedName(value = "toll_charge", alternate = {"tollCharge"})
        public Double tollCharge;
        @SerializedName(value = "parking_charge", alternate = {"parkingCharge"})
        public Double parkingCharge;
        @SerializedName(value = "state_tax_charge", alternate = {"stateTaxCharge"})
        public Double stateTaxCharge;
        @SerializedName(value = "pending_km", alternate = {"pendingKm"})
        public String pendingKm;
    }
}
