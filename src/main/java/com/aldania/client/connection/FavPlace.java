package com.aldania.client.connection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The rider's saved places (GET favourite answers with a list of {@link Favourite}). */
public class FavPlace implements Serializable {
    @SerializedName("data")
    public ArrayList<Favourite> data;

    /** One saved place; the coordinates come as strings. */
    public static class Favourite implements Serializable {
        @SerializedName("slug")
        public String slug;
        @SerializedName("title")
        public String title;
        @SerializedName("address")
        public String address;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
    }
}
