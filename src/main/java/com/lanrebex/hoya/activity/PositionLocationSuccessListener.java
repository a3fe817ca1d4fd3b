/*
 * Turns a current-place lookup result into address items for the position screen. Each likely
 * place becomes a GoogleAddressBean holding the given city, the place's address and name, and its
 * coordinates when present. The resulting list replaces the adapter's data. The loading dialog is
 * closed whether or not any place was found.
 */
package com.lanrebex.hoya.activity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.lanrebex.hoya.bean.GoogleAddressBean;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public final class PositionLocationSuccessListener implements OnSuccessListener {
    private final PositionActivity activity;
    private final String city;

    public PositionLocationSuccessListener(PositionActivity activity, String city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener is raw-typed, so the result arrives as Object and is cast; any other result
        // type throws ClassCastException.
        FindCurrentPlaceResponse response = (FindCurrentPlaceResponse) result;
        List<PlaceLikelihood> placeLikelihoods = response.getPlaceLikelihoods();
        // With no places, the adapter keeps its previous list.
        if (!placeLikelihoods.isEmpty()) {
            ArrayList<GoogleAddressBean> addresses = new ArrayList<>();
            for (PlaceLikelihood placeLikelihood : placeLikelihoods) {
                GoogleAddressBean addressInfo = new GoogleAddressBean();
                addressInfo.setCity(city);
                addressInfo.setAddress(placeLikelihood.getPlace().getAddress());
                addressInfo.setName(placeLikelihood.getPlace().getName());
                LatLng latLng = placeLikelihood.getPlace().getLatLng();
                // A place without coordinates keeps the bean's default latitude and longitude.
                if (latLng != null) {
                    addressInfo.setLatitude(latLng.latitude);
                    addressInfo.setLongitude(latLng.longitude);
                }
                addresses.add(addressInfo);
            }
            activity.addressAdapter.setList(addresses);
        }
        LoadingDialog.dismiss();
    }
}
