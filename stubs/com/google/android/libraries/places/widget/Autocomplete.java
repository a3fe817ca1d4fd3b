// Stand-in for the Places SDK's Autocomplete (com.google.android.libraries.places): starts the place search screen
// and reads the place it returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_NAME = "places/name";
    static final String EXTRA_ADDRESS = "places/address";
    static final String EXTRA_LAT_LNG = "places/latLng";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        Place.Builder place = Place.builder()
                .setName(intent.getStringExtra(EXTRA_NAME))
                .setAddress(intent.getStringExtra(EXTRA_ADDRESS));
        double[] latLng = intent.getDoubleArrayExtra(EXTRA_LAT_LNG);
        if (latLng != null) {
            place.setLatLng(new LatLng(latLng[0], latLng[1]));
        }
        return place.build();
    }

    /**
     * Apart from the mode and field list, nothing can be set; unlike the Places SDK builder, there
     * are no setters such as an initial query, a country filter or a location bias.
     */
    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /** Both modes show the same search field here. */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putStringArrayListExtra(EXTRA_FIELDS, fieldNames);
        }
    }
}
