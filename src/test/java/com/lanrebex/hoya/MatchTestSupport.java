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

    /** The device's geocoder (Robolectric's knows no place): it knows Brooklyn and Hoboken, and names the nearer. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static final Object[][] PLACES = {{"Brooklyn", 40.69, -73.99}, {"Hoboken", 40.745, -74.032}};

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Object[] near = PLACES[Math.abs(latitude - 40.69) < Math.abs(latitude - 40.745) ? 0 : 1];
            return Collections.singletonList(address((String) near[0], latitude, longitude));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            for (Object[] place : PLACES) {
                if (place[0].equals(name)) {
                    return Collections.singletonList(address(name, (double) place[1], (double) place[2]));
                }
            }
            return Collections.emptyList();
        }

        private static Address address(String city, double latitude, double longitude) {
            Address address = new Address(Locale.US);
            address.setLocality(city);
            address.setAdminArea("New York");
            address.setFeatureName(city + " Park");
            address.setAddressLine(0, city + " Park, " + city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return address;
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

    /** A birthday that makes that age. */
    public static String born(int age) {
        return java.time.LocalDate.now().minusYears(age).minusDays(30).toString();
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

    /** The profile the backend holds for that user. */
    public static JsonObject profile(JsonObject login) {
        return api(login, "/api/v2/userinfo/getUserInfo/" + uid(login), Map.of()).getAsJsonObject("result").getAsJsonObject("userInfo");
    }

    /** Answers the screen's open permission request as the user would on the system dialog. */
    public static void answerPermissions(android.app.Activity activity, boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? 0 : -1);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** That user's app reports a new place (updateLocationAndGeo) and tags (updateTags). */
    public static JsonObject livesIn(JsonObject login, String city, double lat, double lon, int... tagIds) {
        api(login, "/api/userinfo/updateLocationAndGeo", Map.of("city", city, "lat", lat, "lon", lon));
        List<Map<String, Object>> tags = new java.util.ArrayList<>();
        for (int id : tagIds) {
            tags.add(Map.of("tagId", id));
        }
        api(login, "/api/userinfo/updateTags", Map.of("tags", tags));
        return login;
    }

    /** Lays the list out on a phone-sized screen and returns its row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a thumb of the slider (values min..max, 1000 px wide) from one value to another. */
    public static void drag(com.lanrebex.rangeseekbar.RangeSeekBar bar, float min, float max, float from, float to) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 150);
        float r = 10 * bar.getResources().getDisplayMetrics().density, w = 1000 - 2 * r;
        float x0 = r + w * (from - min) / (max - min), x1 = r + w * (to - min) / (max - min);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 100, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 100, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, 100, 0));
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

    /** Taps a view, its click guards open (see HoyaTestSupport.click). */
    public static void click(View view) {
        HoyaTestSupport.click(view);
    }

    /** Taps the view that shows this text. */
    public static void tap(View root, String label) {
        View found = HoyaTestSupport.labelled(root, label);
        assertTrue("no view shows " + label, found != null);
        click(found);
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
