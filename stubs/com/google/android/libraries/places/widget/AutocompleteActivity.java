// Stand-in for the Places SDK's AutocompleteActivity (com.google.android.libraries.places): a search field; the
// platform Geocoder looks up what the user typed and the first match goes back, with the requested fields.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private EditText queryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryView = new EditText(this);
        queryView.setSingleLine();
        queryView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryView.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        setContentView(queryView);
    }

    private void search(String query) {
        List<Address> matches;
        try {
            // Only the first Geocoder match is taken, and only once the search key is pressed; the
            // Places SDK's screen lists predictions as the user types and lets them choose one.
            matches = new Geocoder(this, Locale.getDefault()).getFromLocationName(query, 1);
        } catch (IOException e) {
            // The error result carries no status extra, unlike the Places SDK, whose
            // Autocomplete.getStatusFromIntent reads a Status from it.
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        if (matches == null || matches.isEmpty()) {
            queryView.setError("No results");
            return;
        }
        Address address = matches.get(0);
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Intent result = new Intent();
        if (fields.contains(Place.Field.NAME.name())) {
            result.putExtra(Autocomplete.EXTRA_NAME, address.getFeatureName());
        }
        if (fields.contains(Place.Field.ADDRESS.name())) {
            result.putExtra(Autocomplete.EXTRA_ADDRESS, address.getAddressLine(0));
        }
        if (fields.contains(Place.Field.LAT_LNG.name()) && address.hasLatitude() && address.hasLongitude()) {
            result.putExtra(Autocomplete.EXTRA_LAT_LNG, new double[] {address.getLatitude(), address.getLongitude()});
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
