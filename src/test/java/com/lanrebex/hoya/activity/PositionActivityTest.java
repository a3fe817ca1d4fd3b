/*
 * Tests the place picker PositionActivity with location permissions granted, the device at a fixed
 * point, and Geocoder shadowed by MatchTestSupport.CityGeocoder. This makes the address list the
 * same on each run, with "Brooklyn Park" in Brooklyn as the first row. Tests read a picked place
 * from the result the screen sets, and hand results between the screens they build themselves with
 * receiveResult. The last test opens the picker from the post editor and follows the chosen place
 * into the saved post.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.MatchTestSupport.deviceAt;
import static com.lanrebex.hoya.MatchTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.ExploreTestSupport;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.MatchTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.GoogleAddressBean;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 37: the position screen, with location granted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MatchTestSupport.CityGeocoder.class)
public class PositionActivityTest {

    @Before
    public void setUp() {
        HoyaTestSupport.noPermissionRequestOpen();
        // Permissions are granted before any screen is built, so the screen already has them at
        // setup when it reads the location set by deviceAt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseActivity.locationPermissions);
        deviceAt(40.69, -73.99);
    }

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /**
     * offerNotShow is sent as isHaveNot: true shows the row that leaves the location out, and
     * false hides it. The helper returns only after the first addresses have loaded.
     */
    private static PositionActivity open(boolean offerNotShow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionActivity.class).putExtra("isHaveNot", offerNotShow);
        PositionActivity position = Robolectric.buildActivity(PositionActivity.class, intent).setup().get();
        idleUntil(() -> position.addressAdapter.getItemCount() > 0);
        return position;
    }

    private static GoogleAddressBean address(PositionActivity position, int index) {
        // The adapter's items are GoogleAddressBean objects, cast here so the test can read their
        // city and name.
        return (GoogleAddressBean) position.addressAdapter.getItem(index);
    }

    @Test
    public void searchMovesTheMapAndTheTappedAddressGoesBack() {
        PositionActivity position = open(false);
        assertEquals(View.GONE, position.rlPositionNotShow.getVisibility());
        assertEquals("Brooklyn", address(position, 0).getCity());
        assertEquals("Brooklyn Park", address(position, 0).getName());

        click(position.findViewById(R.id.ll_position_search));
        // The search screen is built from the intent that the tap started for a result. Its first
        // content child is the query field, and the search action on that field sets the result
        // that is handed back below.
        Intent searchIntent = shadowOf(position).getNextStartedActivityForResult().intent;
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, searchIntent).setup().get();
        EditText query = (EditText) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        query.setText("Hoboken");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(position).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The list reloads for the searched place; waiting on the first row's city keeps the test
        // from reading the old Brooklyn rows.
        idleUntil(() -> "Hoboken".equals(address(position, 0).getCity()));

        // Tapping an address finishes the screen with RESULT_OK. The result returns the city, the
        // name as location, and coordinates within 0.001 of 40.745 and -74.032.
        click(row(position.rvAddressList, 0));
        assertTrue(position.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(position).getResultCode());
        Intent result = shadowOf(position).getResultIntent();
        assertEquals("Hoboken", result.getStringExtra("city"));
        assertEquals("Hoboken Park", result.getStringExtra("location"));
        assertEquals(40.745, result.getDoubleExtra("latitude", 0), 0.001);
        assertEquals(-74.032, result.getDoubleExtra("longitude", 0), 0.001);
        // The default passed here is true, so reading false means the screen wrote isNotShow
        // itself.
        assertFalse(result.getBooleanExtra("isNotShow", true));
    }

    @Test
    public void dontShowLocationGoesBackWithoutAPlace() {
        PositionActivity position = open(true);
        assertEquals(View.VISIBLE, position.rlPositionNotShow.getVisibility());
        click(position.rlPositionNotShow);
        // Here the result carries isNotShow true and no city; because the default passed is false,
        // the true must have been set by the screen.
        Intent result = shadowOf(position).getResultIntent();
        assertTrue(result.getBooleanExtra("isNotShow", false));
        assertEquals(null, result.getStringExtra("city"));
    }

    // Job 42: the place of a new post comes from this screen
    @Test
    public void aNewPostTakesThePlacePickedForIt() {
        JsonObject me = ExploreTestSupport.me("5558790", "Poster");
        LocalMedia photo = new LocalMedia();
        // The post gets one compressed JPEG as its only media.
        photo.setCompressPath(ExploreTestSupport.jpeg("here").getPath());
        photo.setMimeType("image/jpeg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAndEditPostActivity.class)
                .putParcelableArrayListExtra("mediaList", new ArrayList<>(List.of(photo)));
        CreateAndEditPostActivity create = Robolectric.buildActivity(CreateAndEditPostActivity.class, intent).setup().get();
        // The editor is used only once transferUtility is set, which happens after setup returns.
        idleUntil(() -> create.transferUtility != null);
        click(create.llPostLocation);
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        PositionActivity position = Robolectric.buildActivity(PositionActivity.class, pick).setup().get();
        // When opened from the post editor, the picker shows the row that leaves the location out.
        idleUntil(() -> position.addressAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, position.rlPositionNotShow.getVisibility());
        click(row(position.rvAddressList, 0));
        // The picker's result goes back to the editor, which then shows the picked name; posting
        // stores that name as the post's location on the server.
        shadowOf(create).receiveResult(pick, shadowOf(position).getResultCode(), shadowOf(position).getResultIntent());
        assertEquals("Brooklyn Park", create.tvPostLocationText.getText().toString());
        create.etPostTitleInput.setText("here");
        click(create.findViewById(R.id.tv_create_post_confirm));
        idleUntil(create::isFinishing);
        String uid = me.get("uid").getAsString();
        assertEquals("Brooklyn Park", ExploreTestSupport.byUid(me, uid).get(0).getAsJsonObject().get("location").getAsString());
    }
}
