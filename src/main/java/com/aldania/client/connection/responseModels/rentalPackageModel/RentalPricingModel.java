/*
 * Gson fills message and the list of prices from rental/eta, and the class is also Parcelable. The
 * Parcel constructor reads message and then the list, the order in which writeToParcel writes
 * them.
 */
package com.aldania.client.connection.responseModels.rentalPackageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.RentalPricingModelCreator;

/** The answer of rental/eta: the message and the prices of the package. */
public class RentalPricingModel implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<RentalPricingModel> CREATOR = new RentalPricingModelCreator();

    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<Data> data;

    public RentalPricingModel(Parcel parcel) {
        message = parcel.readString();
        // Each price is rebuilt with Data.CREATOR; a list written as null reads back as null.
        data = parcel.createTypedArrayList(Data.CREATOR);
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeTypedList(data);
    }
}
