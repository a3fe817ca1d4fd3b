package com.lanrebex.hoya;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.utils.SPUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

/** Shared steps of the Match tab tests: the deck on the main screen, swipes, paywalls, a Plus purchase, places. */
public final class MatchTestSupport {

    private MatchTestSupport() {
    }

    /** The device's geocoder (Robolectric's knows no place): every point lies in {@link #city}. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        public static String city = "Brooklyn";

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality(city);
            address.setAdminArea("New York");
            address.setFeatureName(city + " Bridge Park");
            address.setAddressLine(0, city + " Bridge Park, " + city + ", NY");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** The match filters of a fresh install (SPUtil is shared by the tests of one run). */
    public static void defaultFilters() {
        SPUtil sp = SPUtil.getInstance();
        sp.setMatchConfigGender("");
        sp.setMatchConfigDistance(25000);
        sp.setMatchConfigAgeMin(18);
        sp.setMatchConfigAgeMax(60);
        sp.setMatchConfigTags(new java.util.ArrayList<>());
        sp.setMatchConfigLocation("");
        sp.setIsShowSwipeGuide(false);
        sp.setIsShowClickGuide(false);
    }

    public static String token(JsonObject login) {
        return login.get("accessToken").getAsString();
    }

    public static String uid(JsonObject login) {
        return login.get("uid").getAsString();
    }

    /** Another user, set up through the API the way their own app would. */
    public static JsonObject other(String phone, String nickname, String gender, String birthday) {
        return BackendServer.seedUser(phone, nickname, gender, birthday);
    }

    public static JsonObject api(JsonObject login, String path, Map<String, ?> body) {
        return BackendServer.call(token(login), path, body);
    }

    /** That user likes the other one (as their app's addLike does). */
    public static void likes(JsonObject liker, JsonObject liked) {
        api(liker, "/api/v2/like/addLike/" + uid(liked) + "/0", Map.of("uid", uid(liker), "timezone", "GMT"));
    }

    /** That user (on their own device) bought a month of Plus and the backend verifies it. */
    public static void buysPlus(JsonObject login) {
        String purchaseToken = java.util.UUID.randomUUID().toString();
        BackendServer.recordPurchase("1_month_hoyaplus_subscription", "GPA.1", purchaseToken);
        api(login, "/api/pay/androidPay", Map.of("productId", "1_month_hoyaplus_subscription", "orderId", "GPA.1",
                "purchaseToken", purchaseToken));
    }

    /** The signed-in user buys a month of Plus through the app's own purchase flow (store stand-in approves). */
    public static void buyPlusInApp(MainActivity main) {
        String purchaseToken = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase("1_month_hoyaplus_subscription", "GPA.2", purchaseToken);
        main.purchaseSubscription("1_month_hoyaplus_subscription", 0, 0);
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());
    }

    /** Moves the device to a place: the newest fix of its GPS provider. */
    public static void deviceAt(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Drags the top card of the stack across the screen, right (like) or left (pass), and lets it fly out. */
    public static void swipe(RecyclerView stack, boolean right) {
        List<?> cards = ((com.lanrebex.hoya.adapter.MatchCardAdapter) stack.getAdapter()).items;
        Object top = cards.get(0);
        float y = stack.getHeight() / 2f, x = stack.getWidth() / 2f, step = (right ? 1 : -1) * stack.getWidth() / 10f;
        long t = SystemClock.uptimeMillis();
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + 10 * step, y, 0));
        idleUntil(() -> cards.isEmpty() || cards.get(0) != top);
    }

    /** The card on top of the stack. */
    public static View topCard(RecyclerView stack) {
        idleUntil(() -> stack.getChildCount() > 0);
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view. ButterKnife's click guard is let go first: it re-arms through a handler of the main looper of
     * the test that loaded it, which a later test's looper never runs.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view that shows this text. */
    public static void tap(View root, String label) {
        View found = find(root, label);
        assertTrue("no view shows " + label, found != null);
        click(found);
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog in front, once one of that type shows. */
    public static Dialog dialogOf(Class<? extends Dialog> type) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Asserts that the Plus plan dialog is in front, open at the advantage page of that title. */
    public static void assertPlusPaywall(String advantage) {
        Dialog dialog = dialogOf(VipDialog2.class);
        ViewPager pager = dialog.findViewById(R.id.vp_vip_dialog_desc);
        String[] titles = dialog.getContext().getResources().getStringArray(R.array.vip_dialog_introduce_title);
        assertTrue(titles[pager.getCurrentItem()], advantage.equals(titles[pager.getCurrentItem()]));
    }
}
