package com.aldania.client.connection.responseModels.rentalPackageModel;

import com.google.gson.annotations.SerializedName;

/** The answer of rental/agent-package: the message and the agencies' packages. */
public class RentalAgencyPackageResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Object data;

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
