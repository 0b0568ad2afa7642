// Stand-in for the Places SDK's FindAutocompletePredictionsRequest: the text typed and where to look for it.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final RectangularBounds locationBias;
    private final LatLng origin;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.query = builder.query;
        this.locationBias = builder.locationBias;
        this.origin = builder.origin;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Read by the stand-in client. */
    public String getQuery() {
        return query;
    }

    /** Read by the stand-in client. */
    public RectangularBounds getLocationBias() {
        return locationBias;
    }

    /** Read by the stand-in client. */
    public LatLng getOrigin() {
        return origin;
    }

    public static final class Builder {

        private String query = "";
        private RectangularBounds locationBias;
        private LatLng origin;

        private Builder() {
        }

        /**
         * The server has no sessions, so the token is not sent.
         */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query == null ? "" : query;
            return this;
        }

        public Builder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
