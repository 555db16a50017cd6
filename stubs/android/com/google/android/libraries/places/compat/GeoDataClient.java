// Stand-in for the Places compat library (com.google.android.libraries.places:places-compat),
// which is not served here. Each call is one GET on a background thread against a server shaped
// like the Places web API (see Places for its base URL):
//   <base>autocomplete/json?input=<text>[&location=<lat>,<lng>]
//     -> {"status":"OK","predictions":[{"place_id":..,"description":..,
//         "matched_substrings":[{"offset":..,"length":..}]}]}
//   <base>details/json?placeid=<id>
//     -> {"status":"OK","result":{"place_id":..,"name":..,"geometry":{"location":{"lat":..,"lng":..}}}}
// A status other than OK or ZERO_RESULTS, or an HTTP error, fails the task with an ApiException.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GeoDataClient {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final String baseUrl;

    GeoDataClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The bounds' centre, when given, is sent as the location to bias the predictions toward. The
     * app passes null for filter.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, Object filter) {
        // This stub ignores the filter, unlike the Places library, which uses it to narrow the
        // predictions; the bounds contribute only their centre, sent without any radius.
        return Tasks.call(EXECUTOR, () -> {
            String url = baseUrl + "autocomplete/json?input=" + URLEncoder.encode(query, "UTF-8");
            if (bounds != null) {
                LatLng centre = bounds.getCenter();
                url += "&location=" + centre.latitude + "," + centre.longitude;
            }
            JSONArray items = fetch(url).optJSONArray("predictions");
            ArrayList<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONArray matches = item.optJSONArray("matched_substrings");
                int[] matchedRanges = new int[matches == null ? 0 : matches.length() * 2];
                for (int j = 0; j < matchedRanges.length / 2; j++) {
                    matchedRanges[2 * j] = matches.getJSONObject(j).getInt("offset");
                    matchedRanges[2 * j + 1] = matches.getJSONObject(j).getInt("length");
                }
                predictions.add(new AutocompletePrediction(item.getString("place_id"), item.getString("description"), matchedRanges));
            }
            return new AutocompletePredictionBufferResponse(predictions);
        });
    }

    /**
     * This stub takes a single id, unlike the library's getPlaceById, which takes several ids as
     * varargs and returns a place for each one.
     */
    public Task<PlaceBufferResponse> getPlaceById(String placeId) {
        return Tasks.call(EXECUTOR, () -> {
            JSONObject result = fetch(baseUrl + "details/json?placeid=" + URLEncoder.encode(placeId, "UTF-8")).getJSONObject("result");
            JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
            ArrayList<Place> places = new ArrayList<>();
            places.add(new Place(result.getString("name"), new LatLng(location.getDouble("lat"), location.getDouble("lng"))));
            return new PlaceBufferResponse(places);
        });
    }

    private static JSONObject fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "HTTP " + code));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    body.write(chunk, 0, n);
                }
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            String status = reply.optString("status", "OK");
            if (!"OK".equals(status) && !"ZERO_RESULTS".equals(status)) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, status));
            }
            return reply;
        } finally {
            connection.disconnect();
        }
    }
}
