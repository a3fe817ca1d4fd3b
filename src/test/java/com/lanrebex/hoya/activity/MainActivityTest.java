/*
 * Robolectric tests drive MainActivity against the in-process BackendServer and check what the
 * activity writes back to the server profile and into SPUtil. Each test logs a user in with
 * HoyaTestSupport.loggedIn and sets the default match filters. It then arranges permissions,
 * system properties or the launch count, builds the activity, and polls with idleUntil until the
 * asynchronous result shows up in the profile or a view. The class-level Config puts
 * MatchTestSupport.CityGeocoder in place of the geocoder, so the coordinates a test gives the
 * device come back as a city name. setUp and tearDown bracket every test because SPUtil and the
 * backend outlive a single test's application.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.MatchTestSupport.answerPermissions;
import static com.lanrebex.hoya.MatchTestSupport.assertPlusPaywall;
import static com.lanrebex.hoya.MatchTestSupport.defaultFilters;
import static com.lanrebex.hoya.MatchTestSupport.deviceAt;
import static com.lanrebex.hoya.MatchTestSupport.dialogOf;
import static com.lanrebex.hoya.MatchTestSupport.likes;
import static com.lanrebex.hoya.MatchTestSupport.other;
import static com.lanrebex.hoya.MatchTestSupport.profile;
import static com.lanrebex.hoya.MatchTestSupport.text;
import static com.lanrebex.hoya.MatchTestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.MessageTestSupport;
import com.lanrebex.hoya.MatchTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.UpgradeMemberDialog;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.fragment.BaseFragment;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Jobs 4-7: the main screen reports the location, switches its tabs, offers Plus on the third launch, loads prices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MatchTestSupport.CityGeocoder.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        HoyaTestSupport.noPermissionRequestOpen();
    }

    @After
    public void tearDown() {
        // Runs after every test so that the login, dialogs and backend data of one test are not
        // seen by the next.
        HoyaTestSupport.reset();
    }

    // Job 4, location granted
    @Test
    public void grantedLocationReportsTheDeviceCity() {
        // The returned object identifies the user; profile(me) re-reads that user's profile from
        // the backend each time it is called.
        JsonObject me = loggedIn("5558750", "Milo", "male");
        defaultFilters();
        // Granted before the activity is built, so the first launch needs no permission answer
        // before it reads the device location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseActivity.storagePermissions);
        // CityGeocoder turns this fix into Brooklyn, which is the city the next wait expects to
        // see.
        deviceAt(40.69, -73.99);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The report reaches the backend asynchronously, so the test polls instead of asserting
        // once; lat and lon are then compared with a 0.001-degree tolerance.
        idleUntil(() -> "Brooklyn".equals(profile(me).get("location").getAsString()));
        assertEquals(40.69, profile(me).get("lat").getAsDouble(), 0.001);
        assertEquals(-73.99, profile(me).get("lon").getAsDouble(), 0.001);

        // Approximate location alone is enough to read the device's location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A second fix in a different city (Hoboken rather than Brooklyn), so a report from this
        // launch can be told apart from the first.
        deviceAt(40.745, -74.032);
        // The permission request is answered with false while coarse location stays granted; the
        // city still updates.
        answerPermissions(Robolectric.buildActivity(MainActivity.class).setup().get(), false);
        idleUntil(() -> "Hoboken".equals(profile(me).get("location").getAsString()));
    }

    // Job 4, location denied while notifications are off: the IP lookup, then the notification request
    @Test
    public void deniedLocationReportsTheCityOfTheIpLookup() {
        JsonObject me = loggedIn("5558751", "Milo", "male");
        defaultFilters();
        // These properties set the answer of the IP lookup. They are cleared in finally so later
        // tests get the default lookup again.
        System.setProperty("hoya.location.city", "Newark");
        System.setProperty("hoya.location.lat", "40.7357");
        try {
            // With notifications off, the activity goes on to ask for POST_NOTIFICATIONS once the
            // location answer is handled.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Denying location leaves the IP lookup as the only source, so the profile gets Newark
            // with lat 40.7357.
            answerPermissions(main, false);
            idleUntil(() -> "Newark".equals(profile(me).get("location").getAsString()));
            assertEquals(40.7357, profile(me).get("lat").getAsDouble(), 0.0001);
            // The last permission requested is the notification one, which shows that this request
            // follows the denied location request.
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            answerPermissions(main, true);
        } finally {
            System.clearProperty("hoya.location.city");
            System.clearProperty("hoya.location.lat");
        }
    }

    // Job 5
    @Test
    public void tabsSwitchAndShowTheirBadges() {
        JsonObject me = loggedIn("5558752", "Milo", "male");
        // The like from this user should set the like badge tvUnreadNum to "1" once it loads.
        JsonObject fan = other("5558753", "Fan", "female", "1998-01-01");
        likes(fan, me);
        // The IM login plus one incoming message give the message badge something to count when
        // the messages tab is opened.
        MessageTestSupport.imLogin(uid(me));
        MessageTestSupport.says(uid(fan), "hi", uid(me));
        defaultFilters();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The match tab is shown first, so the loop below starts from matchFragment.
        assertSame(main.matchFragment, main.currentFragment);
        assertEquals(View.GONE, main.tvMessageUnreadNum.getVisibility());
        idleUntil(() -> "1".contentEquals(main.tvUnreadNum.getText()));

        // The two arrays are parallel: a click on tabs[i] must show shown[i] and hide whatever was
        // current. The last pair returns to the match tab, so that fragment is also checked to
        // come back visible.
        int[] tabs = {R.id.rb_tab_explore, R.id.rb_tab_hmu, R.id.rb_tab_message, R.id.rb_tab_me, R.id.rb_tab_match};
        BaseFragment[] shown = {main.exploreFragment, main.hmuFragment, main.messageFragment, main.mineFragment, main.matchFragment};
        for (int i = 0; i < tabs.length; i++) {
            BaseFragment before = (BaseFragment) main.currentFragment;
            click(main.findViewById(tabs[i]));
            assertSame(shown[i], main.currentFragment);
            assertTrue(shown[i].isVisible());
            assertTrue(before.isHidden());
            // The message badge is only checked after the messages tab has been opened; before
            // that it was asserted GONE.
            if (tabs[i] == R.id.rb_tab_message) {
                idleUntil(() -> "1".contentEquals(main.tvMessageUnreadNum.getText()));
                assertEquals(View.VISIBLE, main.tvMessageUnreadNum.getVisibility());
            }
        }
        assertEquals(View.GONE, main.mineUnreadDot.getVisibility());
    }

    // Jobs 6 and 7
    @Test
    public void thirdLaunchOffersPlusAtTheStorePricesUntilBought() {
        loggedIn("5558754", "Milo", "male");
        defaultFilters();
        // A stored start count of 3 is the case in which this launch offers the Plus upgrade.
        SPUtil.getInstance().setAppStartCount(3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // dialogOf finds the UpgradeMemberDialog this launch put on screen; it is used after the
        // prices have loaded.
        Dialog upsell = dialogOf(UpgradeMemberDialog.class);
        // Prices arrive asynchronously from the billing query. The test waits for the yearly gold
        // plan's string before reading the stored values of the other plans.
        idleUntil(() -> !SPUtil.getInstance().getVipPriceString("12_months_hoyagold_subscription").isEmpty());
        assertEquals(9_990_000L, SPUtil.getInstance().getVipPrice("1_month_hoyaplus_subscription"));
        assertEquals("$59.99", SPUtil.getInstance().getVipPriceString("12_months_hoyaplus_subscription"));

        // Taps the view in the upsell dialog that carries the Plus button text, which leads to the
        // Plus paywall checked next.
        MatchTestSupport.tap(upsell.getWindow().getDecorView(), main.getString(R.string.string_premium_member_button_plus_text));
        assertPlusPaywall("All Premium Features");
        Dialog plans = dialogOf(VipDialog2.class);
        assertEquals("$9.99", text(plans.getWindow().getDecorView(), R.id.tv_vip_level_month_price));
        // The billing stub approves the next purchase and returns its token. The backend records
        // the same token with an order id, so the purchase the app reports can be matched there.
        String token = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase("1_month_hoyaplus_subscription", "GPA.3", token);
        click(plans.findViewById(R.id.ll_vip_level_month));
        click(plans.findViewById(R.id.tv_vip_dialog_continue));
        // The Plus flag is set asynchronously after the purchase is handled.
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());

        // Clears the recorded dialogs so the check below sees only what the next launch shows.
        ShadowDialog.reset();
        // The count is set back to 3, so only the completed purchase can be what keeps the upsell
        // away.
        SPUtil.getInstance().setAppStartCount(3);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeMemberDialog);
        // The launch still counts itself, taking the stored 3 to 4.
        assertEquals(4, SPUtil.getInstance().getAppStartCount());
    }
}
