/*
 * Gson sets the four private fields from their keys; with getters and no setters, a parsed region
 * keeps the server's values.
 */
package com.aldania.client.connection.responseModels;

import com.google.gson.annotations.SerializedName;

/** One region of outstation/list: where an outstation trip can go. */
public class OutstationModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("drop")
    private String drop;
    /**
     * Boxed, so a missing coordinate is null and unboxing it throws.
     */
    @SerializedName("drop_lat")
    private Double dropLat;
    @SerializedName("drop_lng")
    private Double dropLng;

    public Integer getId() {
        return id;
    }

    public String getDrop() {
        return drop;
    }

    public Double getDropLat() {
        return dropLat;
    }

    public Double getDropLng() {
        return dropLng;
    }
}
