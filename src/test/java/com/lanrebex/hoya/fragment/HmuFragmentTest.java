package com.lanrebex.hoya.fragment;

import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.ProfilesTestSupport.api;
import static com.lanrebex.hoya.ProfilesTestSupport.assertPlusPaywall;
import static com.lanrebex.hoya.ProfilesTestSupport.buysPlus;
import static com.lanrebex.hoya.ProfilesTestSupport.dialogOf;
import static com.lanrebex.hoya.ProfilesTestSupport.me;
import static com.lanrebex.hoya.ProfilesTestSupport.pulls;
import static com.lanrebex.hoya.ProfilesTestSupport.row;
import static com.lanrebex.hoya.ProfilesTestSupport.tap;
import static com.lanrebex.hoya.ProfilesTestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.Manifest;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.activity.SetSnapchatActivity;
import com.lanrebex.hoya.dialog.ConfirmDialog;
import com.lanrebex.hoya.dialog.InstantChatTipsDialog;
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

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    /** My HMU filter: 50 km around a place where only this test's users are. */
    private static void nearby(double lat) {
        SPUtil.getInstance().setMatchConfigDistance(50);
        SPUtil.getInstance().setMatchConfigLat(lat);
        SPUtil.getInstance().setMatchConfigLon(12.5);
        SPUtil.getInstance().setIsShowSwipeGuide(false);
    }

    /** A user who set a Snapchat name (so is on the HMU list) and lives there. */
    private static JsonObject hmuUser(String phone, String nickname, double lat) {
        JsonObject login = BackendServer.seedUser(phone, nickname, "female", "1998-03-04");
        api(login, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", nickname.toLowerCase() + "snaps"));
        api(login, "/api/userinfo/updateLocationAndGeo", Map.of("lat", lat, "lon", 12.5, "city", "Lagos"));
        return login;
    }

    /**
     * Opens the main screen of a user who granted its permissions before (so that it asks for none) and taps its
     * HMU tab; waits for the list or the empty view.
     */
    private static HmuFragment hmuTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_tab_hmu));
        HmuFragment hmu = main.hmuFragment;
        idleUntil(() -> hmu.adapter != null && (!hmu.adapter.getData().isEmpty() || hmu.llHmuListEmpty.getVisibility() == View.VISIBLE));
        return hmu;
    }

    // Job 68, with load more and pull to refresh
    @Test
    public void listPagesLoadsMoreRefreshesAndARowOpensTheProfile() {
        me("5553301", "Milo");
        nearby(12.5);
        for (int i = 0; i < 21; i++) {
            hmuUser("55533" + (10 + i), "H" + i, 12.5);
        }
        HmuFragment hmu = hmuTab();
        assertEquals(20, hmu.adapter.getData().size());
        pulls(hmu.srlHmuRefresh, true);
        idleUntil(() -> hmu.adapter.getData().size() == 21);
        pulls(hmu.srlHmuRefresh, false);
        idleUntil(() -> hmu.adapter.getData().size() == 20);

        HmuInfo first = (HmuInfo) hmu.adapter.getData().get(0);
        click(row(hmu.rvHmuList, 0));
        Intent profile = nextStarted();
        assertTrue(starts(profile, PersonalHomepageActivity.class));
        assertEquals(first.getMemberUid(), profile.getStringExtra("uid"));
        assertTrue(profile.getBooleanExtra("isHmu", false));
    }

    // Jobs 68 (empty list) and 69
    @Test
    public void joinAsksForASnapchatNameOnceThenSaysJoined() {
        JsonObject me = me("5553302", "Milo");
        nearby(-33.3);
        HmuFragment hmu = hmuTab();
        assertEquals(View.VISIBLE, hmu.llHmuListEmpty.getVisibility());
        assertEquals(View.VISIBLE, hmu.llHmuFirstTipsLayout.getVisibility());
        click(hmu.getView().findViewById(R.id.tv_hmu_dialog_button));
        Intent edit = nextStarted();
        assertTrue(starts(edit, SetSnapchatActivity.class));
        assertTrue(edit.getBooleanExtra("isEdit", false));
        assertEquals(View.GONE, hmu.llHmuFirstTipsLayout.getVisibility());
        assertFalse(SPUtil.getInstance().isShowHmuDialog());

        api(me, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "milo.snaps"));
        SPUtil.getInstance().setSnapchatAccount("milo.snaps");
        SPUtil.getInstance().setIsShowHmuDialog(true);
        HmuFragment again = hmuTab();
        click(again.getView().findViewById(R.id.tv_hmu_dialog_button));
        assertEquals(again.getString(R.string.string_joined_hit_me_up), ShadowToast.getTextOfLatestToast());
    }

    // Job 70, returnCode 1010
    @Test
    public void addOnSnapchatNeedsOwnNameThenIsFreeOnceThenPlusWithItsDailyQuota() {
        JsonObject me = me("5553303", "Milo");
        nearby(-40.4);
        hmuUser("5553304", "Kim", -40.4);
        HmuFragment hmu = hmuTab();
        View add = row(hmu.rvHmuList, 0).findViewById(R.id.rl_hum_item_button_layout);
        click(add);
        tap(dialogOf(ConfirmDialog.class).getWindow().getDecorView(), hmu.getString(R.string.string_set_snapchat_tips_confirm_button));
        assertTrue(starts(nextStarted(), SetSnapchatActivity.class));

        api(me, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "milo.snaps"));
        SPUtil.getInstance().setSnapchatAccount("milo.snaps");
        click(add);
        assertEquals("https://www.snapchat.com/add/kimsnaps", nextStarted().getDataString());
        click(add);
        assertPlusPaywall("Snapchat Access");
        buysPlus();
        for (int i = 0; i < 5; i++) {
            click(add);
            assertEquals("https://www.snapchat.com/add/kimsnaps", nextStarted().getDataString());
        }
        click(add);
        assertTrue(dialogOf(InstantChatTipsDialog.class).isShowing());
    }
}
