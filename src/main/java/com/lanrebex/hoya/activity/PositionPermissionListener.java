/*
 * Acts on the location permission result. When granted, it asks the google_map fragment for its
 * map with the activity as the callback and creates the fused location client. When denied, it
 * shows a fixed toast message.
 */
package com.lanrebex.hoya.activity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.ToastUtil;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class PositionPermissionListener implements RequestCallback {
    private final PositionActivity activity;

    public PositionPermissionListener(PositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (isGranted) {
            SupportMapFragment mapFragment = (SupportMapFragment) activity
                    .getSupportFragmentManager().findFragmentById(R.id.google_map);
            mapFragment.getMapAsync(activity);

            // locationClient is assigned only on this branch, so after a denial it keeps whatever
            // value it had before.
            activity.locationClient = LocationServices.getFusedLocationProviderClient(activity);
        } else {
            ToastUtil.shortToast("\u8bf7\u6388\u4e88\u5b9a\u4f4d\u6743\u9650");
        }
    }
}
