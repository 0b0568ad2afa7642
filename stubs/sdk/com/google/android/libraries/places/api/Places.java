// Stand-in for the Places SDK's Places entry point: a client answered by the replacement server's _stub/places routes.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Places {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places");
        thread.setDaemon(true);
        return thread;
    });

    private Places() {
    }

    /**
     * The client's tasks complete on a background thread. They ask the server named by the system
     * property api.base.url and fail when it is not set.
     */
    public static PlacesClient createClient(Context context) {
        // The context is ignored and no Places.initialize call is needed, whereas the library's
        // createClient throws IllegalStateException until the SDK is initialized.
        return new ServerClient();
    }

    private static final class ServerClient implements PlacesClient {

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            return Tasks.call(EXECUTOR, () -> {
                StringBuilder url = new StringBuilder(root()).append("_stub/places?query=")
                        .append(URLEncoder.encode(request.getQuery(), "UTF-8"));
                // The location bias is reduced to its centre point and the origin takes its place
                // when set. The library instead biases results towards the whole rectangle and
                // uses the origin only for distances.
                LatLng near = request.getOrigin() != null ? request.getOrigin() : centre(request.getLocationBias());
                if (near != null) {
                    url.append("&lat=").append(near.latitude).append("&lng=").append(near.longitude);
                }
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (JsonElement element : JsonParser.parseString(get(url.toString())).getAsJsonArray()) {
                    JsonObject place = element.getAsJsonObject();
                    predictions.add(new AutocompletePrediction(text(place, "place_id"), text(place, "name"),
                            text(place, "address"), request.getQuery()));
                }
                return new FindAutocompletePredictionsResponse(predictions);
            });
        }

        /**
         * Fails with FileNotFoundException when the server does not know the place id.
         */
        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return Tasks.call(EXECUTOR, () -> {
                String url = root() + "_stub/places/"
                        + URLEncoder.encode(request.getPlaceId(), "UTF-8").replace("+", "%20");
                JsonObject place = JsonParser.parseString(get(url)).getAsJsonObject();
                LatLng latLng = null;
                if (request.getPlaceFields().contains(Place.Field.LAT_LNG)) {
                    latLng = new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
                }
                // Only the location is filled and any other requested field stays absent, unlike
                // the library, which returns every field asked for.
                return new FetchPlaceResponse(new Place(latLng));
            });
        }
    }

    private static LatLng centre(RectangularBounds bounds) {
        if (bounds == null) {
            return null;
        }
        return new LatLng((bounds.getSouthwest().latitude + bounds.getNortheast().latitude) / 2,
                (bounds.getSouthwest().longitude + bounds.getNortheast().longitude) / 2);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String root() {
        String root = System.getProperty("api.base.url");
        if (root == null || root.isEmpty()) {
            throw new IllegalStateException("no server is set: the system property api.base.url is empty");
        }
        return root.endsWith("/") ? root : root + "/";
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                // The library fails such lookups with an ApiException rather than a
                // FileNotFoundException.
                throw new FileNotFoundException("not found: " + url);
            }
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
