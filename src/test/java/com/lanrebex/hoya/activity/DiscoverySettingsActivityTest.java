/*
 * Robolectric tests for the match filters screen, run against the test backend with a geocoder
 * shadow that names cities from device coordinates. The first test seeds users in and outside
 * Chicago, opens the deck from MainActivity and moves to the settings screen through the intent
 * the title tap starts. It then saves new filters and checks that resuming the main screen reloads
 * the deck with them. The second test shows that the last location row first raises the Plus
 * paywall. After a purchase, that row opens PositionActivity for a result, and its picked city is
 * saved.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.MatchTestSupport.answerPermissions;
import static com.lanrebex.hoya.MatchTestSupport.assertPlusPaywall;
import static com.lanrebex.hoya.MatchTestSupport.born;
import static com.lanrebex.hoya.MatchTestSupport.defaultFilters;
import static com.lanrebex.hoya.MatchTestSupport.deviceAt;
import static com.lanrebex.hoya.MatchTestSupport.dialogOf;
import static com.lanrebex.hoya.MatchTestSupport.drag;
import static com.lanrebex.hoya.MatchTestSupport.livesIn;
import static com.lanrebex.hoya.MatchTestSupport.other;
import static com.lanrebex.hoya.MatchTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.MatchTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.fragment.MatchFragment;
import com.lanrebex.hoya.net.bean.MatchUserInfo;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Jobs 35 and 36: match filters, and other cities behind the Plus paywall. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MatchTestSupport.CityGeocoder.class)
public class DiscoverySettingsActivityTest {

    @Before
    public void setUp() {
        HoyaTestSupport.noPermissionRequestOpen();
    }

    @After
    public void tearDown() {
        // Shared test support state is reset after each test so the next one starts clean.
        HoyaTestSupport.reset();
    }

    /**
     * Both adapters are filled asynchronously after setup; clicking list rows before they exist
     * would fail, so the helper waits for both.
     */
    private static DiscoverySettingsActivity open(Intent intent) {
        DiscoverySettingsActivity settings = Robolectric.buildActivity(DiscoverySettingsActivity.class, intent).setup().get();
        idleUntil(() -> settings.locationAdapter != null && settings.tagAdapter != null);
        return settings;
    }

    /**
     * Names are sorted so the deck can be compared with alphabetical lists whatever order the
     * cards arrive in.
     */
    private static List<String> names(MatchFragment match) {
        return match.cardAdapter.items.stream().map(MatchUserInfo::getNickname).sorted().collect(Collectors.toList());
    }

    // Job 35
    @Test
    public void okSavesTheFiltersAndTheDeckReloadsWithThem() {
        loggedIn("5558760", "Milo", "male");
        other("5558761", "Ann", "female", born(30));
        // Eve's call to livesIn differs from Cy's only by the missing last argument, and she is
        // absent from the deck after the filters are saved.
        livesIn(other("5558762", "Bob", "male", born(30)), "Chicago", 41.88, -87.63, 1);
        livesIn(other("5558763", "Cy", "female", born(30)), "Chicago", 41.88, -87.63, 1);
        livesIn(other("5558764", "Dee", "female", born(45)), "Chicago", 41.88, -87.63, 1);
        livesIn(other("5558765", "Eve", "female", born(30)), "Chicago", 41.88, -87.63);
        defaultFilters();
        // Storage permissions are granted before MainActivity is built; the second test instead
        // answers permission requests on the screen itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseActivity.storagePermissions);
        // Through the geocoder shadow these coordinates read as Hoboken, which the settings screen
        // is expected to show.
        deviceAt(40.745, -74.032);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MatchFragment match = main.get().matchFragment;
        idleUntil(() -> names(match).containsAll(List.of("Ann", "Cy", "Dee", "Eve")));
        // Bob is male like Milo and stays out under the default filters, until "All" is picked.
        assertFalse(names(match).contains("Bob"));

        click(match.tvMatchTitle);
        Intent intent = nextStarted();
        // Pausing main here lets the resume below act like returning from the settings screen,
        // which is when the deck reload is awaited.
        main.pause();
        DiscoverySettingsActivity settings = open(intent);
        idleUntil(() -> "Hoboken".contentEquals(settings.tvCurrentCity.getText()));
        click(settings.rbDiscoverySettingAll);
        // The thumb stops at 50.5, and 50 is saved; the age thumbs at 25.5 and 32.5 are saved as
        // 25 and 32, so fractional positions are cut down.
        drag(settings.rsbDistance, 0, 100, 100, 50.5f);
        drag(settings.rsbAge, 18, 35, 18, 25.5f);
        drag(settings.rsbAge, 18, 35, 35, 32.5f);
        click(row(settings.rvTagList, 0).findViewById(R.id.ll_tag_option));
        // Location row 2 is Chicago, as the saved location below confirms.
        click(row(settings.rvLocationList, 2).findViewById(R.id.ll_option));
        click(settings.findViewById(R.id.iv_discovery_settings_ok));
        assertTrue(settings.isFinishing());
        assertEquals(50, SPUtil.getInstance().getMatchConfigDistance());
        assertEquals(25, SPUtil.getInstance().getMatchConfigAgeMin());
        assertEquals(32, SPUtil.getInstance().getMatchConfigAgeMax());
        assertEquals("Chicago", SPUtil.getInstance().getMatchConfigLocation());

        main.resume();
        // Only Bob and Cy remain: Ann is not in Chicago, Dee (born 45 years back) is outside 25 to
        // 32, and Eve drops out as noted above.
        idleUntil(() -> List.of("Bob", "Cy").equals(names(match)));
    }

    // Job 36, and the city picked on the position screen (job 37) coming back
    @Test
    public void moreCitiesNeedsPlusThenTakesTheCityPickedOnThePositionScreen() {
        loggedIn("5558766", "Milo", "male");
        defaultFilters();
        deviceAt(40.69, -73.99);
        DiscoverySettingsActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), DiscoverySettingsActivity.class));
        // The permission request is denied here, yet the current city is still expected from the
        // device position.
        answerPermissions(settings, false);
        idleUntil(() -> "New York".contentEquals(settings.tvCurrentCity.getText()));
        // The last location row is the entry for more cities, hence item count minus one.
        int more = settings.locationAdapter.getItemCount() - 1;
        click(row(settings.rvLocationList, more).findViewById(R.id.ll_option));
        assertPlusPaywall("Global Mode");

        Dialog plans = dialogOf(VipDialog2.class);
        // The fake billing client approves the next purchase, and the backend records it under the
        // same token. This must happen before the continue tap so the purchase can be matched.
        String token = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase("1_month_hoyaplus_subscription", "GPA.4", token);
        click(plans.findViewById(R.id.ll_vip_level_month));
        click(plans.findViewById(R.id.tv_vip_dialog_continue));
        // The second tap on the row only starts the picker once the Plus flag is stored, so the
        // test waits for it.
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());
        click(row(settings.rvLocationList, more).findViewById(R.id.ll_option));
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertTrue(starts(pick, PositionActivity.class));
        // The extra defaults to true here, so reading false shows the screen set it explicitly.
        assertFalse(pick.getBooleanExtra("isHaveNot", true));

        PositionActivity position = Robolectric.buildActivity(PositionActivity.class, pick).setup().get();
        answerPermissions(position, true);
        idleUntil(() -> position.addressAdapter.getItemCount() > 0);
        click(row(position.rvAddressList, 0));
        // Activities built separately are not wired together, so the picker's result intent is
        // handed back to the settings screen by hand.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, shadowOf(position).getResultIntent());
        assertEquals("Brooklyn", settings.locationAdapter.locations.get(more).getLocation());
        assertTrue(settings.locationAdapter.locations.get(more).isChecked());
        click(settings.findViewById(R.id.iv_discovery_settings_ok));
        assertEquals("Brooklyn", SPUtil.getInstance().getMatchConfigLocation());
        // The saved latitude is the device's 40.69, within 0.001.
        assertEquals(40.69, SPUtil.getInstance().getMatchConfigLat(), 0.001);
    }
}
