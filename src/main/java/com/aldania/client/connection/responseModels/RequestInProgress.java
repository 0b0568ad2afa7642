/*
 * Gson fills the rider under user, the trip under trips and the advertisement settings from the
 * top-level keys. The trip reuses RequestData.Data one level down, so it is reached as trips.data,
 * and either step may be null.
 */
package com.aldania.client.connection.responseModels;

import com.google.gson.annotations.SerializedName;

/**
 * The data of user/request_in_progress: the rider, the current trip (trips null when there is
 * none) and the advertisement settings.
 */
public class RequestInProgress {
    @SerializedName("user")
    public User user;
    @SerializedName("trips")
    public Trips trips;
    @SerializedName(value = "advertisement_image", alternate = {"advertisementImage"})
    public String advertisementImage;
    /**
     * Boxed Booleans: a missing key is null, which is neither true nor false.
     */
    @SerializedName(value = "ad_close_button", alternate = {"adCloseButton"})
    public Boolean adCloseButton;
    @SerializedName(value = "open_street_map", alternate = {"openStreetMap"})
    public Boolean openStreetMap;

    public static class Trips {
        @SerializedName("data")
        public RequestData.Data data;
    }

    public static class User {
        @SerializedName("slug")
        public String slug;
        @SerializedName("firstname")
        public String firstname;
        @SerializedName(value = "phone_number", alternate = {"phoneNumber"})
        public String phoneNumber;
        /**
         * profile_pic has no camelCase alternate and keeps the snake_case field name.
         */
        @SerializedName("profile_pic")
        public String profile_pic;
        @SerializedName(value = "search_radius", alternate = {"searchRadius"})
        public String searchRadius;
    }
}
