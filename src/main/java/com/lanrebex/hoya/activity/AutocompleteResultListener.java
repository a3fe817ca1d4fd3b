/*
 * Receives the result of the Places autocomplete screen and recenters PositionActivity's map on
 * the chosen place, without adding a marker or changing the zoom.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.Autocomplete;

public final class AutocompleteResultListener implements ActivityResultCallback<ActivityResult> {

    public final PositionActivity activity;

    public AutocompleteResultListener(PositionActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; a cancelled search, or a result without data, leaves the map
        // untouched.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                LatLng latLng = Autocomplete.getPlaceFromIntent(intent).getLatLng();
                // A place may come back without coordinates, so the camera moves only when a
                // LatLng was returned.
                if (latLng != null) {
                    activity.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latLng.latitude, latLng.longitude)));
                }
            }
        }
    }
}
