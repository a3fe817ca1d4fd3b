/*
 * Shows a map and an address list so the user can pick a location, then returns the pick to the
 * activity that started this one. Every camera move passes the new map centre to reverseGeocode,
 * which puts the geocoded address in the top list row. While needsLocate is still true, that call
 * also asks the Places API for places around the device and then clears the flag. Tapping a row
 * returns its city, name and coordinates with RESULT_OK, and the 'not show' row returns only
 * isNotShow=true. The search bar opens Places autocomplete, whose result goes to the listener
 * registered with autocompleteLauncher.
 */
package com.lanrebex.hoya.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.AddressAdapter;
import com.lanrebex.hoya.bean.GoogleAddressBean;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import listener.ItemClickListener;

/**
 * Lets the user pick a location by moving the map or tapping a listed address, and hands the
 * choice back to the caller through setResult. onMapReady(...) receives the map; the listeners
 * named in init and onMapReady handle permission, place and last-location results.
 */
public class PositionActivity extends BaseActivity implements OnMapReadyCallback {
    @BindView(R.id.rl_position_not_show)
    public RelativeLayout rlPositionNotShow;
    @BindView(R.id.rv_address_list)
    public RecyclerView rvAddressList;

    /**
     * Holds GoogleAddressBean rows; after the first geocode, row defaultIndex is the one
     * reverseGeocode keeps replacing with the address at the map centre.
     */
    public AddressAdapter addressAdapter;

    /**
     * True until the first successful reverse geocode. While it is true, that call keeps any
     * existing rows and starts the nearby-place search. After that, each call replaces row 0
     * instead.
     */
    public Boolean needsLocate = true;

    @BindView(R.id.tv_position_title)
    public TextView tvPositionTitle;
    public FusedLocationProviderClient locationClient;


    public GoogleMap map;

    public static final int defaultIndex = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_position;
    }

    @Override
    public final void init() {
        applyTitleFont(tvPositionTitle);

        Intent intent = getIntent();

        // The launching intent must carry an extras bundle; a missing isHaveNot flag counts as
        // false and hides the 'not show' row.
        boolean isHaveNot = intent.getExtras().getBoolean("isHaveNot", false);
        rlPositionNotShow.setVisibility(isHaveNot ? View.VISIBLE : View.GONE);

        // Asks for the location permissions up front, since onMapReady turns on the my-location
        // layer, which needs them at run time.
        PermissionX.init(this).permissions(locationPermissions).request(new PositionPermissionListener(this));

        rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(R.layout.layout_position_address_item);
        rvAddressList.setAdapter(addressAdapter);
        // Picking an address returns it to the caller in the launching intent
        addressAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, int position) {
                // Builds the result from the tapped bean. 'location' carries the bean's name, not
                // its address line, and isNotShow=false marks a real choice, unlike the true sent
                // by the 'not show' row.
                GoogleAddressBean addressBean = (GoogleAddressBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNotShow", false);
                bundle.putString("city", addressBean.getCity());
                bundle.putString("location", addressBean.getName());
                bundle.putDouble("latitude", addressBean.getLatitude());
                bundle.putDouble("longitude", addressBean.getLongitude());
                // The extras are merged into the intent that started this activity, so the result
                // also carries the caller's original extras, such as isHaveNot.
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_position_search, R.id.rl_position_not_show})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Back finishes without setResult, so the caller receives RESULT_CANCELED and no
            // extras.
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_position_search:
                // Autocomplete fills in only these four place fields on the Place it returns.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

                intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.OVERLAY, fields)
                        .build(this);
                autocompleteLauncher.launch(intent);

                break;
            // Returns a fresh intent holding just isNotShow=true, with no city or coordinates.
            case R.id.rl_position_not_show:
                intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNotShow", true);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it reaches STARTED as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> autocompleteLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AutocompleteResultListener(this));

    /**
     * MissingPermission is suppressed for the location calls below; the permission they need is
     * the one requested in init.
     */
    @SuppressLint("MissingPermission")
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        googleMap.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        // Fetches the last known location once. The listener runs on the main thread and is
        // removed when this activity stops.
        locationClient.getLastLocation().addOnCompleteListener(this, new CurrentLocationCompleteListener(PositionActivity.this));

        // On every camera change, look up the centre and move the marker there
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public final void onCameraChange(CameraPosition position) {
                reverseGeocode(PositionActivity.this, PositionActivity.this, position.target.latitude, position.target.longitude);

                // clear() removes every marker and shape, so after each camera change the map
                // holds only the marker added below.
                map.clear();
                MarkerOptions marker = new MarkerOptions();
                marker.position(new LatLng(position.target.latitude, position.target.longitude));
                marker.draggable(true);
                marker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_google_map_marker));
                map.addMarker(marker);
            }
        });
    }

    // Puts the address found for the coordinates at the top of the list; the first time, also loads nearby places
    public static void reverseGeocode(PositionActivity activity, PositionActivity context, double latitude, double longitude) {
        // Both parameters are the same activity at the call site. context only feeds the Geocoder,
        // while activity gives access to the adapter and the flag.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            // Asks for up to five matches but uses only the first. getFromLocation blocks until
            // the geocoder answers and may throw, which the catch below absorbs.
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 5);
            // A null or empty result leaves the list and needsLocate untouched, so the
            // nearby-place search waits for a later geocode that finds something.
            if (list != null && list.size() > 0) {
                GoogleAddressBean bean = new GoogleAddressBean();

                // After the first run, row 0 holds the previous centre address, so it is dropped
                // before the new one is inserted; on the first run nothing is removed.
                if (!activity.needsLocate && (activity.addressAdapter.getItemCount() > 0)) {
                    activity.addressAdapter.removeAt(defaultIndex);
                }

                Address address = list.get(0);
                // City prefers the locality and falls back to the admin area. With admin area 'A'
                // and locality 'B' it is 'B'; with a null or empty locality it stays 'A'.
                String city = address.getAdminArea();
                if (!TextUtils.isEmpty(address.getLocality())) {
                    city = address.getLocality();
                }
                bean.setCity(city);
                bean.setAddress(address.getAddressLine(0));
                bean.setName(address.getFeatureName());
                bean.setLatitude(address.getLatitude());
                bean.setLongitude(address.getLongitude());

                // Insert at the top, after the header if there is one
                AddressAdapter adapter = activity.addressAdapter;
                adapter.addData(0, bean);
                // A list that was empty before this insert is redrawn in full.
                if (adapter.getData().size() == 1) {
                    adapter.notifyDataSetChanged();
                }

                // The loading dialog and the Places request start only on the first successful
                // geocode. The flag is cleared as soon as the request is sent, before its answer
                // arrives.
                if (activity.needsLocate) {
                    LoadingDialog.show(activity);

                    List<Place.Field> placeFields = Arrays.asList(
                            Place.Field.ID,
                            Place.Field.NAME,
                            Place.Field.ADDRESS,
                            Place.Field.LAT_LNG);

                    FindCurrentPlaceRequest requestPlace = FindCurrentPlaceRequest.builder(placeFields).build();

                    // The success listener receives the city found above; failures go to a
                    // separate listener.
                    HoyaApp.placesClient.findCurrentPlace(requestPlace).addOnSuccessListener(new PositionLocationSuccessListener(activity, city)).addOnFailureListener(new PositionFailureListener());
                    activity.needsLocate = false;
                }
                activity.addressAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
