package com.lanrebex.hoya;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.activity.PersonalHomepageActivity;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.dialog.ConfirmDialog;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.utils.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import backend.BackendServer;

/** Shared steps of the profile, follow-list, tag-page and HMU tests. */
public final class ProfilesTestSupport {

    private ProfilesTestSupport() {
    }

    /** The signed-in user, with the gender the app caches from their profile and no loading dialog left up. */
    public static JsonObject me(String phone, String nickname) {
        JsonObject login = HoyaTestSupport.loggedIn(phone, nickname, "male");
        SPUtil.getInstance().setUserGender("male");
        try {
            LoadingDialog.dismiss();
        } catch (RuntimeException leftInAnEarlierTestsWindow) {
            // dismissing still closes it
        }
        return login;
    }

    /** Another user with one post, set up through the API the way their own app would. */
    public static JsonObject person(String phone, String nickname) {
        JsonObject login = BackendServer.seedUser(phone, nickname, "female", "1998-03-04");
        api(login, "/api/sns/insertArticle", Map.of("title", nickname + " posts", "articleType", 0));
        return login;
    }

    public static JsonObject api(JsonObject who, String path, Object body) {
        return BackendServer.call(who.get("accessToken").getAsString(), path, body == null ? Map.of() : body);
    }

    public static String uid(JsonObject login) {
        return login.get("uid").getAsString();
    }

    /** That user likes the other one, as their app's addLike does. */
    public static void likes(JsonObject who, JsonObject whom) {
        api(who, "/api/v2/like/addLike/" + uid(whom) + "/0", null);
    }

    /** The user as the viewer sees it on the backend (likeType). */
    public static JsonObject seenBy(JsonObject viewer, JsonObject who) {
        return api(viewer, "/api/v2/userinfo/getUserInfo/" + uid(who), null).getAsJsonObject("result").getAsJsonObject("userInfo");
    }

    public static boolean follows(JsonObject who, JsonObject whom) {
        return api(who, "/api/v2/userinfo/getUserInfo/" + uid(whom), null).getAsJsonObject("result").get("followedFlag").getAsBoolean();
    }

    /** Opens a profile the way a chat avatar tap does (the uid extra alone). */
    public static PersonalHomepageActivity profile(JsonObject who) {
        return profile(new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("uid", uid(who)));
    }

    /** Opens a profile with the intent its caller started, and waits for the profile and its posts. */
    public static PersonalHomepageActivity profile(Intent intent) {
        PersonalHomepageActivity activity = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        idleUntil(() -> !activity.postAdapter.getData().isEmpty());
        return activity;
    }

    /** The dialog in front, once one of that type shows. */
    public static Dialog dialogOf(Class<? extends Dialog> type) {
        idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the button of that text in the confirm dialog in front. */
    public static void confirm(String label) {
        View found = HoyaTestSupport.labelled(dialogOf(ConfirmDialog.class).getWindow().getDecorView(), label);
        assertNotNull("no button " + label, found);
        HoyaTestSupport.click(found);
    }

    /** Asserts that the Plus plan dialog is in front, open at the advantage page of that title. */
    public static void assertPlusPaywall(String advantage) {
        Dialog dialog = dialogOf(VipDialog2.class);
        int page = ((ViewPager) dialog.findViewById(R.id.vp_vip_dialog_desc)).getCurrentItem();
        assertEquals(advantage, dialog.getContext().getResources().getStringArray(R.array.vip_dialog_introduce_title)[page]);
    }

    /** In the plan dialog in front, buys a month of Plus (the store stand-in approves) and waits for the flag. */
    public static void buysPlus() {
        String token = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase("1_month_hoyaplus_subscription", "GPA." + token, token);
        Dialog dialog = ShadowDialog.getLatestDialog();
        HoyaTestSupport.click(dialog.findViewById(R.id.ll_vip_level_month));
        HoyaTestSupport.click(dialog.findViewById(R.id.tv_vip_dialog_continue));
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());
    }

    /** The user pulls the list up at its end to load more, or down to refresh it, once it has settled. */
    public static void pulls(SmartRefreshLayout layout, boolean up) {
        idleUntil(() -> layout.getState() == RefreshState.None);
        idleUntil(() -> up ? layout.autoLoadMore() : layout.autoRefresh());
    }

    /** Lets the list's shimmer go (500 ms after its reply), lays it out on a phone screen and returns that row. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
