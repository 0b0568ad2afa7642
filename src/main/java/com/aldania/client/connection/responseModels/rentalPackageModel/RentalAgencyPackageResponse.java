package com.aldania.client.connection.responseModels.rentalPackageModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer of rental/agent-package: the message and the agencies' packages. */
public class RentalAgencyPackageResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<AgentDetail> data;

    public String getMessage() {
        return message;
    }

    public List<AgentDetail> getData() {
        return data;
    }
}
