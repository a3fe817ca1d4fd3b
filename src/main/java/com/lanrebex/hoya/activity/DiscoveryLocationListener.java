/*
 * Turns a completed last-location task into a city name for DiscoverySettingsActivity. A
 * successful, non-null location is reverse-geocoded to at most one address. When a name is found,
 * it and the coordinates are written to the activity and shown in tvCurrentCity. A failed task is
 * only logged, so the activity keeps whatever location it already had.
 */
package com.lanrebex.hoya.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class DiscoveryLocationListener implements OnCompleteListener<Location> {
    public final DiscoverySettingsActivity activity;

    public DiscoveryLocationListener(DiscoverySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location != null) {
                // getFromLocation runs the geocoding synchronously and can throw IOException,
                // which is caught below and only printed.
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                try {
                    List<Address> addresses = geocoder.getFromLocation(
                            location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String city = address.getAdminArea();
                        String locality = address.getLocality();
                        // Locality is preferred over admin area: with locality empty and admin
                        // area set, the admin area is used; with both set, the locality wins.
                        if (!TextUtils.isEmpty(locality)) {
                            city = locality;
                        }
                        // Coordinates are stored only together with a non-empty name, so
                        // userLocation, userLatitude and userLongitude change as one set.
                        if (!TextUtils.isEmpty(city)) {
                            activity.userLocation = city;
                            activity.userLatitude = location.getLatitude();
                            activity.userLongitude = location.getLongitude();
                            activity.tvCurrentCity.setText(activity.userLocation);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d("DiscoverySettingsActivity", "Current location is null. Using defaults.");
            Log.e("DiscoverySettingsActivity", "Exception: %s", task.getException());
        }
    }
}
