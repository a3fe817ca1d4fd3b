/*
 * Chooses how DiscoverySettingsActivity gets a location after a PermissionX request. If every
 * requested permission was granted, it reads the last known device location; otherwise it falls
 * back to HttpManager.locationDecoder.
 */
package com.lanrebex.hoya.activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.lanrebex.hoya.net.HttpManager;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

public final class DiscoverySettingsPermissionListener implements RequestCallback {

    public final DiscoverySettingsActivity activity;

    public DiscoverySettingsPermissionListener(DiscoverySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (result) {
            // Permission granted: ask the fused provider for the last known location
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity);
            // Passing the activity as the first argument removes the listener when the activity
            // stops, so DiscoveryLocationListener is not called after that.
            locationClient.getLastLocation().addOnCompleteListener(activity, new DiscoveryLocationListener(activity));
        } else {
            HttpManager.getInstance().locationDecoder(new LocationDecoderCallback(activity));
        }
    }
}
