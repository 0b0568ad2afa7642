package com.aldania.client.connection.responseModels.rentalPackageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.RentalPricingModelCreator;

/** The answer of rental/eta: the message of the pricing. */
public class RentalPricingModel implements Parcelable {
    public static final Parcelable.Creator<RentalPricingModel> CREATOR = new RentalPricingModelCreator();

    @SerializedName("message")
    private String message;

    public RentalPricingModel(Parcel parcel) {
        message = parcel.readString();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
