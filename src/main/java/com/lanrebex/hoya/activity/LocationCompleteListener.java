/*
 * Turns a finished last-known-location request into a place name and stores it. A successful task
 * with a non-null location is reverse-geocoded to at most one address. The chosen name is saved
 * locally with the coordinates and sent to the server. A failed task is only logged; a null
 * location, an empty geocoder result or an empty name change nothing.
 */
package com.lanrebex.hoya.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.utils.SPUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class LocationCompleteListener implements OnCompleteListener<Location> {
    public final MainActivity activity;

    public LocationCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location mLastKnownLocation = task.getResult();
            if (mLastKnownLocation != null) {
                Geocoder geoCoder = new Geocoder(activity, Locale.getDefault());
                try {
                    // getFromLocation blocks while it runs and throws IOException when the lookup
                    // service cannot be reached; that case is printed and nothing is stored.
                    List<Address> addresses = geoCoder.getFromLocation(
                            mLastKnownLocation.getLatitude(),
                            mLastKnownLocation.getLongitude(), 1
                    );

                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);

                        StringBuilder sb = new StringBuilder();

                        // Locality wins over the admin area. An address with admin area
                        // "California" and locality "San Jose" saves "San Jose"; with no locality
                        // it falls back to "California".
                        String locality = address.getAdminArea();

                        String cc = address.getLocality();

                        if (!TextUtils.isEmpty(cc)) {
                            locality = cc;
                        }

                        if (!TextUtils.isEmpty(locality)) {
                            sb.append(locality);
                        }

                        // The builder holds at most the one chosen name, so fin is empty only when
                        // both fields were empty, and then nothing is saved or sent.
                        String fin = sb.toString();

                        if (!TextUtils.isEmpty(fin)) {
                            //已获取城市
                            double latitude = mLastKnownLocation.getLatitude();
                            double longitude = mLastKnownLocation.getLongitude();
                            // Latitude and longitude are stored as strings, so readers must parse
                            // them back to doubles.
                            SPUtil.getInstance().setUserLocation(fin);
                            SPUtil.getInstance().setUserLatitude(String.valueOf(latitude));
                            SPUtil.getInstance().setUserLongitude(String.valueOf(longitude));
                            HttpManager.getInstance().updateLocation(latitude, longitude, fin);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d("Hoya", "Current location is null. Using defaults.");
            Log.e("Hoya", "Exception: %s", task.getException());
        }
    }
}
