/*
 * When location decoding finishes, reloads the user's city and coordinates from SPUtil into the
 * settings activity and shows the city. This overwrites any location already picked on that
 * screen.
 */
package com.lanrebex.hoya.activity;

import com.lanrebex.hoya.net.listener.LocationDecoderListener;
import com.lanrebex.hoya.utils.SPUtil;

class LocationDecoderCallback implements LocationDecoderListener {
    public final DiscoverySettingsActivity activity;

    public LocationDecoderCallback(DiscoverySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationDecoderFinished() {

        activity.userLocation = SPUtil.getInstance().getUserLocation();
        activity.userLatitude = SPUtil.getInstance().getUserLatitude();
        activity.userLongitude = SPUtil.getInstance().getUserLongitude();

        // Only the label is updated; the location list's checked entry is left unchanged.
        activity.tvCurrentCity.setText(activity.userLocation);
    }
}
