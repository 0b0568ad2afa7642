/*
 * Carries the outstation form between screens as a Parcelable: the constructor reads a Parcel
 * field by field in the order writeToParcel writes them, and the setters let a screen fill the
 * form before it is sent. The two methods share one field order, so a field added to one must be
 * added at the same place in the other, or every later field would read the wrong slot.
 */
package com.aldania.client.connection.responseModels.outstation;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.OutstationDetailsCreator;

/**
 * The outstation booking form handed to the confirm screen (argument "bookingDetails"). Latitudes
 * and longitudes are kept as text, the way they are sent to outstation/eta.
 */
public class OutstationDetails implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR to rebuild the form from a Parcel.
     */
    public static final Parcelable.Creator<OutstationDetails> CREATOR = new OutstationDetailsCreator();

    private String outstationId;
    private String pickupLat;
    private String pickupLng;
    private boolean twoWay;
    private String startDate;
    /**
     * Starts as empty text, but a form read from a non-empty parcel takes the written value, which
     * is null when the writer's endDate was null.
     */
    private String endDate = "";
    private String pickupAddress;
    private String dropAddress;
    private String typeSlug;
    private String dropLat;
    private String dropLng;

    /** Reads the fields in the order {@link #writeToParcel} writes them; an empty parcel gives an empty form. */
    public OutstationDetails(Parcel parcel) {
        // With no data in the parcel every field keeps its default: the strings null, twoWay false
        // and endDate empty text.
        if (parcel.dataAvail() == 0) return;
        outstationId = parcel.readString();
        pickupLat = parcel.readString();
        pickupLng = parcel.readString();
        // The flag travels as an int: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero value reads back as true.
        twoWay = parcel.readInt() != 0;
        startDate = parcel.readString();
        endDate = parcel.readString();
        pickupAddress = parcel.readString();
        dropAddress = parcel.readString();
        typeSlug = parcel.readString();
        dropLat = parcel.readString();
        dropLng = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values, the flag the fourth, in exactly the order the Parcel constructor reads
        // them.
        dest.writeString(outstationId);
        dest.writeString(pickupLat);
        dest.writeString(pickupLng);
        dest.writeInt(twoWay ? 1 : 0);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(pickupAddress);
        dest.writeString(dropAddress);
        dest.writeString(typeSlug);
        dest.writeString(dropLat);
        dest.writeString(dropLng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOutstationId() { return outstationId; }
    public void setOutstationId(String outstationId) { this.outstationId = outstationId; }
    public String getPickupLat() { return pickupLat; }
    public void setPickupLat(String pickupLat) { this.pickupLat = pickupLat; }
    public String getPickupLng() { return pickupLng; }
    public void setPickupLng(String pickupLng) { this.pickupLng = pickupLng; }
    public boolean isTwoWay() { return twoWay; }
    public void setTwoWay(boolean twoWay) { this.twoWay = twoWay; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public String getPickupAddress() { return pickupAddress; }
    public void setPickupAddress(String pickupAddress) { this.pickupAddress = pickupAddress; }
    public String getDropAddress() { return dropAddress; }
    public void setDropAddress(String dropAddress) { this.dropAddress = dropAddress; }
    public String getTypeSlug() { return typeSlug; }
    public void setTypeSlug(String typeSlug) { this.typeSlug = typeSlug; }
    public String getDropLat() { return dropLat; }
    public void setDropLat(String dropLat) { this.dropLat = dropLat; }
    public String getDropLng() { return dropLng; }
    public void setDropLng(String dropLng) { this.dropLng = dropLng; }
}
