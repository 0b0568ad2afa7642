package com.aldania.client.connection.responseModels.outstation;

import com.google.gson.annotations.SerializedName;

/** The answer of outstation/eta: the message and the agents' prices. */
public class OutstationAgent {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private java.util.List<AgentPricingDetail> data;

    public String getMessage() {
        return message;
    }

    public java.util.List<AgentPricingDetail> getData() {
        return data;
    }
}
