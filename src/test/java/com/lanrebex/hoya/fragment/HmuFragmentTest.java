/*
 * Robolectric tests of the Hit Me Up tab. Each test seeds users on the backend server, stores a
 * local match filter in preferences, opens the main screen, clicks the tab, and then drives the
 * list and its buttons. It checks the started intents, toasts and preferences that result. hmuUser
 * and hmuTab are the two setup steps. The users a test seeds with hmuUser sit at the latitude it
 * then passes to hmuTab, so only they fall inside the 50 km filter.
 */
package com.lanrebex.hoya.fragment;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.ProfilesTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.SetSnapchatActivity;
import com.lanrebex.hoya.net.bean.HmuInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/** Jobs 68-70: the Hit Me Up tab. */
@RunWith(RobolectricTestRunner.class)
public class HmuFragmentTest {

    /**
     * Runs after every test, even when an assertion fails, so the shared support state is reset
     * between tests.
     */
    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /** A user who set a Snapchat name (so is on the HMU list) and lives at that latitude. */
    private static void hmuUser(String phone, String nickname, double lat) {
        // The returned login object is passed to api, so the two following calls act as this user.
        JsonObject login = BackendServer.seedUser(phone, nickname, "female", "1998-03-04");
        // The Snapchat name is the nickname plus "snaps". For example, nickname "kim" gives
        // "kimsnaps", which the add link in the last test ends with.
        api(login, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", nickname + "snaps"));
        // Longitude is fixed at 12.5 to match the filter centre hmuTab stores, so only latitude
        // decides whether a user is inside the radius.
        api(login, "/api/userinfo/updateLocationAndGeo", Map.of("lat", lat, "lon", 12.5, "city", "Lagos"));
    }

    /** My filter: 50 km around a place only this test's users share. Opens the HMU tab (permissions granted before). */
    private static HmuFragment hmuTab(double lat) {
        // The filter is 50 km around (lat, 12.5). The tests use latitudes 12.5, -33.3 and -40.4,
        // far more than 50 km apart, so users seeded at another latitude stay outside.
        SPUtil.getInstance().setMatchConfigDistance(50);
        SPUtil.getInstance().setMatchConfigLat(lat);
        SPUtil.getInstance().setMatchConfigLon(12.5);
        SPUtil.getInstance().setIsShowSwipeGuide(false);
        // The permissions are granted before the activity is built on the next line, so they are
        // already in place when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_tab_hmu));
        HmuFragment hmu = main.hmuFragment;
        // Waits until the adapter exists and either holds rows or shows the empty view, so callers
        // get the first load's result in both the filled and the empty case.
        idleUntil(() -> hmu.adapter != null && (!hmu.adapter.getData().isEmpty() || hmu.llHmuListEmpty.getVisibility() == View.VISIBLE));
        return hmu;
    }

    // Job 68, with load more and pull to refresh
    @Test
    public void listPagesLoadsMoreRefreshesAndARowOpensTheProfile() {
        me("5557301", "Milo");
        // Seeds 21 users at the filter latitude, one more than the first page of 20 asserted
        // below, so load more brings exactly one row.
        for (int i = 0; i < 21; i++) {
            hmuUser("55573" + (10 + i), "H" + i, 12.5);
        }
        HmuFragment hmu = hmuTab(12.5);
        assertEquals(20, hmu.adapter.getData().size());
        // pulls with true loads more and appends the 21st user. pulls with false refreshes back to
        // a first page of 20.
        pulls(hmu.srlHmuRefresh, true);
        idleUntil(() -> hmu.adapter.getData().size() == 21);
        pulls(hmu.srlHmuRefresh, false);
        idleUntil(() -> hmu.adapter.getData().size() == 20);

        // The first row's uid is read before the click, so the started profile intent can be
        // matched to it.
        String first = ((HmuInfo) hmu.adapter.getData().get(0)).getMemberUid();
        click(row(hmu.rvHmuList, 0));
        Intent profile = nextStarted();
        assertEquals(first, profile.getStringExtra("uid"));
        assertTrue(profile.getBooleanExtra("isHmu", false));
    }

    // Jobs 68 (empty list) and 69
    @Test
    public void joinAsksForASnapchatNameOnceThenSaysJoined() {
        JsonObject me = me("5557302", "Milo");
        // Nobody is seeded near -33.3, so the list comes back empty and the first-time tip is
        // shown.
        HmuFragment hmu = hmuTab(-33.3);
        assertEquals(View.VISIBLE, hmu.llHmuListEmpty.getVisibility());
        assertEquals(View.VISIBLE, hmu.llHmuFirstTipsLayout.getVisibility());
        // With no own name set, the tip's button opens the set screen in edit mode, hides the tip
        // and clears the show-dialog flag.
        click(hmu.getView().findViewById(R.id.tv_hmu_dialog_button));
        Intent edit = nextStarted();
        assertTrue(starts(edit, SetSnapchatActivity.class));
        assertTrue(edit.getBooleanExtra("isEdit", false));
        assertEquals(View.GONE, hmu.llHmuFirstTipsLayout.getVisibility());
        assertFalse(SPUtil.getInstance().isShowHmuDialog());
        assertEquals(View.GONE, hmuTab(-33.3).llHmuFirstTipsLayout.getVisibility()); // reopened: the tip stays hidden

        // The name is now set on the server and the flag turned back on, so the reopened tab shows
        // the tip again.
        api(me, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "milo.snaps"));
        SPUtil.getInstance().setIsShowHmuDialog(true);
        HmuFragment again = hmuTab(-33.3);
        // Waits until the tab has copied the server's name into preferences before tapping the
        // button.
        idleUntil(() -> "milo.snaps".equals(SPUtil.getInstance().getSnapchatAccount()));
        click(again.getView().findViewById(R.id.tv_hmu_dialog_button));
        assertEquals("You joined Hit Me Up", ShadowToast.getTextOfLatestToast());
    }

    // Job 70
    @Test
    public void addOnSnapchatNeedsOwnNameThenIsFreeOnceThenPlus() {
        JsonObject me = me("5557303", "Milo");
        // One other user at -40.4 gives a single row, read as row 0.
        hmuUser("5557304", "kim", -40.4);
        // The button view is looked up once and reused for every tap below.
        View add = row(hmuTab(-40.4).rvHmuList, 0).findViewById(R.id.rl_hum_item_button_layout);
        // Without an own name, the tap first asks for one through a confirm dialog labelled Add
        // Snapchat.
        click(add);
        confirm("Add Snapchat");
        assertTrue(starts(nextStarted(), SetSnapchatActivity.class));

        // The own name is set both on the server and in preferences before the next tap.
        api(me, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "milo.snaps"));
        SPUtil.getInstance().setSnapchatAccount("milo.snaps");
        click(add);
        // The first add is free and opens the other user's link. The second tap meets the Plus
        // paywall. After buysPlus, the same button opens the link again.
        assertEquals("https://www.snapchat.com/add/kimsnaps", nextStarted().getDataString());
        click(add);
        assertPlusPaywall("Snapchat Access");
        buysPlus();
        click(add);
        assertEquals("https://www.snapchat.com/add/kimsnaps", nextStarted().getDataString());
    }
}
