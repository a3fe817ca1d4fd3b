// Stand-in for the Places SDK's Places (com.google.android.libraries.places): no Places service here; places are
// looked up with the platform Geocoder around the device's last location.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {

    private static final int MAX_CURRENT_PLACES = 5;
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        // The key is kept only so isInitialized can answer; no request here sends it, unlike the
        // Places SDK, which uses it to reach its Places service.
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new GeocoderPlacesClient(context.getApplicationContext());
    }

    private static final class GeocoderPlacesClient implements PlacesClient {
        private final Context context;

        GeocoderPlacesClient(Context context) {
            this.context = context;
        }

        /** The addresses the Geocoder knows at the last location, nearest first, with the requested fields. */
        @Override
        public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
            return LocationServices.getFusedLocationProviderClient(context).getLastLocation().continueWith(task -> {
                Location location = task.getResult();
                if (location == null) {
                    throw new ApiException(new Status(CommonStatusCodes.ERROR, "no current location"));
                }
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), MAX_CURRENT_PLACES);
                List<PlaceLikelihood> likelihoods = new ArrayList<>();
                for (Address address : addresses) {
                    Place.Builder place = Place.builder();
                    List<Place.Field> fields = request.getPlaceFields();
                    // A requested ID field is ignored, since Place here carries no id.
                    if (fields.contains(Place.Field.NAME)) {
                        place.setName(address.getFeatureName());
                    }
                    if (fields.contains(Place.Field.ADDRESS)) {
                        place.setAddress(address.getAddressLine(0));
                    }
                    if (fields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()) {
                        place.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
                    }
                    // Every candidate gets the same likelihood of 1/n, so five addresses give 0.2
                    // each; the Places SDK scores each candidate on its own.
                    likelihoods.add(PlaceLikelihood.newInstance(place.build(), 1.0 / addresses.size()));
                }
                return FindCurrentPlaceResponse.newInstance(likelihoods);
            });
        }
    }
}
