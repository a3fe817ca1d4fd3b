package com.lanrebex.hoya;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.fragment.MessageFragment;
import com.lanrebex.hoya.utils.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer;

/** Shared steps of the Message tab and chat tests: users signed in to the backend and the IM, messages, the tab. */
public final class MessageTestSupport {

    private MessageTestSupport() {
    }

    /** A signed-in user without a subscription, logged in to the IM under their uid as the app does. */
    public static JsonObject me(String phone, String nickname) {
        JsonObject login = HoyaTestSupport.loggedIn(phone, nickname, "male");
        SPUtil.getInstance().setIsPlusVipUser(false);
        SPUtil.getInstance().setIsGoldVipUser(false);
        SPUtil.getInstance().setIsShowSwipeGuide(false);
        SPUtil.getInstance().setIsShowClickGuide(false);
        imLogin(uid(login));
        HoyaTestSupport.noPermissionRequestOpen();
        return login;
    }

    public static JsonObject other(String phone, String nickname) {
        return BackendServer.seedUser(phone, nickname, "female", "1998-03-04");
    }

    public static String uid(JsonObject login) {
        return login.get("uid").getAsString();
    }

    public static JsonObject call(JsonObject who, String path) {
        return BackendServer.call(who.get("accessToken").getAsString(), path, Map.of("timezone", "GMT"));
    }

    public static void likes(JsonObject who, JsonObject whom) {
        call(who, "/api/v2/like/addLike/" + uid(whom) + "/0");
    }

    public static void visits(JsonObject who, JsonObject whom) {
        call(who, "/api/visitor/addVisitor/" + uid(whom));
    }

    /** That user bought the subscription in the store on their own device, and the backend verified it. */
    public static void paid(JsonObject who, String productId) {
        String token = UUID.randomUUID().toString();
        BackendServer.recordPurchase(productId, "GPA." + token, token);
        BackendServer.call(who.get("accessToken").getAsString(), "/api/pay/androidPay",
                Map.of("productId", productId, "orderId", "GPA." + token, "purchaseToken", token, "timezone", "GMT"));
    }

    /** In the plan dialog in front, picks the one-month plan and continues, the store approving the purchase. */
    public static void buysMonth(String productId) {
        String token = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase(productId, "GPA." + token, token);
        latest().findViewById(R.id.ll_vip_level_month).performClick();
        latest().findViewById(R.id.tv_vip_dialog_continue).performClick();
    }

    /**
     * The user allows the runtime permissions that the activity asked for last. The answer reaches the activity as the
     * system's permission screen sends it, through its result dispatch, which also closes the request.
     */
    public static void grants(Activity activity) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        shadowOf(activity).receiveResult(activity.getPackageManager().buildRequestPermissionsIntent(asked), Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
        idle();
    }

    public static void imLogin(String userId) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400452307, userId, "sig", new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                fail(errorMessage);
            }
        });
    }

    /** That user sends the message on the IM from their own device; this device's user is logged in again after. */
    public static void sends(String from, V2TIMMessage message, String to) {
        String here = V2TIMManager.getInstance().getLoginUser();
        imLogin(from);
        V2TIMManager.getMessageManager().sendMessage(message, to, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
            }

            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }
        });
        if (here != null) {
            imLogin(here);
        }
        idle();
    }

    /** That user's app logged them in to the IM with their Plus expiry in the profile, as its login does. */
    public static void plusUntil(String user, long expire) {
        String here = V2TIMManager.getInstance().getLoginUser();
        imLogin(user);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setCustomInfo(new HashMap<>(Map.of("Expire", String.valueOf(expire).getBytes())));
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }
        });
        imLogin(here);
    }

    public static void says(String from, String text, String to) {
        sends(from, V2TIMManager.getMessageManager().createTextMessage(text), to);
    }

    /** Opens the main screen and taps its Message tab. */
    public static MessageFragment messageTab() {
        return messageTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    public static MessageFragment messageTab(MainActivity main) {
        HoyaTestSupport.click(main.findViewById(R.id.rb_tab_message));
        return main.messageFragment;
    }

    /** The page of the Message tab's pager of that type. */
    public static <T extends Fragment> T page(MessageFragment message, Class<T> type) {
        for (Fragment f : message.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user pulls the list up to load more, or down to refresh it, once it has settled. */
    public static void pulls(SmartRefreshLayout layout, boolean up) {
        HoyaTestSupport.idleUntil(() -> layout.getState() == RefreshState.None);
        HoyaTestSupport.idleUntil(() -> up ? layout.autoLoadMore() : layout.autoRefresh());
    }

    /** Lays the list out on a phone-sized screen and returns its row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at this position where its view of that id shows (the swipe list wraps each row in its menu layout). */
    public static void tapRow(RecyclerView list, int position, int id) {
        tapUp(row(list, position).findViewById(id));
    }

    /** Taps where this view shows: the nearest of it and its parents that handles taps. */
    public static void tapUp(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        HoyaTestSupport.click(view);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the app to start an activity of that type (passing over others, such as permission requests). */
    public static Intent opened(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        HoyaTestSupport.idleUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (HoyaTestSupport.starts(next, type)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
