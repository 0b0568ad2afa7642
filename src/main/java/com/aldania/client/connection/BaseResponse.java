package com.aldania.client.connection;

import com.google.gson.annotations.SerializedName;

import com.aldania.client.connection.responseModels.ComplaintsModel;
import com.aldania.client.connection.responseModels.SuggestionModel;
import com.aldania.client.connection.responseModels.OutstationModel;

import java.util.ArrayList;

/**
 * The server's envelope: {"success", "message", "data"}. data is any JSON value; callers turn it
 * into their own model. The auth/token answer carries the token at the top level, and a trip-status
 * node of the realtime database is read with this class too (lat, lng, bearing and the trip
 * figures).
 */
public class BaseResponse {
    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Object data;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("rental_trip_time")
    private String rentalTripTime;
    @SerializedName("waiting_time")
    private String waitingTime;
    @SerializedName("total_distance")
    private String totalDistance;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("bearing")
    private Double bearing;
    /** The categories of complaints/list. */
    @SerializedName("complaint")
    private ArrayList<ComplaintsModel> complaint;
    /** The categories of suggestions/list. */
    @SerializedName("suggestion")
    private ArrayList<SuggestionModel> suggestion;

    public ArrayList<ComplaintsModel> getComplaint() {
        return complaint;
    }

    public ArrayList<SuggestionModel> getSuggestion() {
        return suggestion;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRentalTripTime() {
        return rentalTripTime;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public String getTotalDistancee() {
        return totalDistance;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getBearing() {
        return bearing;
    }

    /** The client pair that user/signup hands out, exchanged for a token at auth/token. */
    public static class NewUser {
        @SerializedName("client_id")
        private String clientId;
        @SerializedName("client_secret")
        private String clientSecret;

        public String getClientId() {
            return clientId;
        }

        public String getClientSecret() {
            return clientSecret;
        }
    }

    /** The data object of several answers: the zone and outstation checks, the invoice questions. */
    public static class DataObjectsAllApi {
        @SerializedName("zone")
        private Boolean zone;
        @SerializedName("outstation")
        private Boolean outstation;
        @SerializedName("currency")
        private String currency;
        @SerializedName("invoice_questions")
        private ArrayList<InvoiceQuestionsList> invoiceQuestionsList;
        /** outstation/list: the whole envelope is read as this class, so the regions are its data. */
        @SerializedName("data")
        private ArrayList<OutstationModel> outStationModel;

        public Boolean getZone() {
            return zone;
        }

        public Boolean getOutstation() {
            return outstation;
        }

        public String getCurrency() {
            return currency;
        }

        public ArrayList<InvoiceQuestionsList> getInvoiceQuestionsList() {
            return invoiceQuestionsList;
        }

        public ArrayList<OutstationModel> getOutStationModel() {
            return outStationModel;
        }
    }

    /** One question of the rating screen. */
    /** One question of the rating page, answered yes or no. */
    public static class InvoiceQuestionsList {
        @SerializedName("id")
        private Integer id;

        @SerializedName("question")
        private String question;

        public Integer getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }
    }
}
