/*
 * Turns the device's last known location into a place name for the match settings, then moves on
 * to MainActivity. After a successful task with a location, it reverse geocodes to one address and
 * prefers the city over the state. It saves that name with the latitude and longitude through
 * SPUtil. A failed task, null location, empty address or geocoder IOException saves nothing.
 */
package com.lanrebex.hoya.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.utils.SPUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class LastLocationCompleteListener
    implements OnCompleteListener<Location> {
    public final GrantPermissionActivity activity;

    public LastLocationCompleteListener(GrantPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location lastKnownLocation = task.getResult();
            // A successful task can still give a null location; then nothing is saved, but the
            // screen still moves on.
            if (lastKnownLocation != null) {
                // Uses the device's default locale, so the saved place name comes back in that
                // locale's language where the geocoder supports it.
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                try {
                    // Asks for at most one address, so only the closest match is used.
                    List<Address> addresses = geocoder.getFromLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String state = address.getAdminArea();
                        String city = address.getLocality();
                        address.getCountryCode();
                        // Prefer the city over the state when it is known
                        if (!TextUtils.isEmpty(city))
                            state = city;
                        // If both city and state are empty, nothing is stored. Latitude and
                        // longitude are stored only together with a name, so the three saved
                        // values stay in step.
                        if (!TextUtils.isEmpty(state)) {
                            SPUtil.getInstance().setMatchConfigLocation(state);
                            SPUtil.getInstance().setMatchConfigLat(lastKnownLocation.getLatitude());
                            SPUtil.getInstance().setMatchConfigLon(lastKnownLocation.getLongitude());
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
        // Runs after every outcome of the task, so the loading dialog always closes and the user
        // always leaves this screen.
        LoadingDialog.dismiss();
        activity.startActivityAndFinish(MainActivity.class);
    }
}
