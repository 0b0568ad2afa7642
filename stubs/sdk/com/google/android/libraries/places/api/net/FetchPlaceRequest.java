// Stand-in for the Places SDK's FetchPlaceRequest: a place id and the fields wanted of that place.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchPlaceRequest {

    private final String placeId;
    private final List<Place.Field> placeFields;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields) {
        this.placeId = placeId;
        this.placeFields = placeFields;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        return new FetchPlaceRequest(placeId, Collections.unmodifiableList(new ArrayList<>(placeFields)));
    }

    /** Read by the stand-in client. */
    public String getPlaceId() {
        return placeId;
    }

    /** Read by the stand-in client. */
    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }
}
