/*
 * Handles the fused provider's last-known-location task for PositionActivity. When a fix is
 * available it wipes the map, drops the app's marker icon at that point, centers the camera there
 * and asks reverseGeocode to resolve the address; otherwise it only logs.
 */
package com.lanrebex.hoya.activity;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanrebex.hoya.R;

class CurrentLocationCompleteListener implements OnCompleteListener<Location> {

    public final PositionActivity activity;

    public CurrentLocationCompleteListener(PositionActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Location result = task.getResult();
            // A successful task can still yield null when no fix is cached; then the map is left
            // as it is and nothing is logged.
            if (result != null) {
                // Clearing first leaves a single marker on the map when this runs again.
                activity.map.clear();
                LatLng latLng = new LatLng(result.getLatitude(), result.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                activity.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(result.getLatitude(), result.getLongitude())));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_google_map_marker));
                activity.map.addMarker(markerOptions);
                PositionActivity.reverseGeocode(activity, activity, result.getLatitude(), result.getLongitude());
                return;
            }
            return;
        }
        // Reached only when the task failed; the task's exception is logged as well.
        Log.d("Hoya", "Current location is null. Using defaults.");
        Log.e("Hoya", "Exception: %s", task.getException());
    }
}
