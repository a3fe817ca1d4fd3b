package com.lanrebex.hoya;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.utils.SPUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Steps of the Me-tab tests: the signed-in user, other users who like or visit them, and the store. */
public final class MeSupport {

    private MeSupport() {
    }

    /**
     * A signed-in user without a subscription and with nothing cached from an earlier test, who has seen the
     * Match tab's swipe guide (its animation would keep the hidden Match tab's card moving).
     */
    public static JsonObject me(String phone, String nickname) {
        JsonObject login = HoyaTestSupport.loggedIn(phone, nickname, "male");
        SPUtil.getInstance().setIsPlusVipUser(false);
        SPUtil.getInstance().setIsGoldVipUser(false);
        SPUtil.getInstance().setUserInfoData(null);
        SPUtil.getInstance().setIsShowSwipeGuide(false);
        HoyaTestSupport.openTapGuards();
        try {
            LoadingDialog.dismiss();
        } catch (IllegalStateException shownInAnEarlierTest) {
            // the app's one loading dialog was left up in an earlier test's window; dismissing it still closes it
        }
        return login;
    }

    /** Leaves no login behind for the next test in this JVM (the app's settings outlive a test). */
    public static void signedOut() {
        HoyaTestSupport.settle();
        SPUtil.getInstance().setAccessToken("");
        SPUtil.getInstance().setUid("");
        SPUtil.getInstance().setUserInfoData(null);
        SPUtil.getInstance().setIsPlusVipUser(false);
        SPUtil.getInstance().setIsGoldVipUser(false);
    }

    /** A tap, after which the main looper runs what it posted (ButterKnife re-enables clicks that way). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers another finished user and returns its LoginData (uid, accessToken). */
    public static JsonObject other(String phone, String nickname) {
        return BackendServer.seedUser(phone, nickname, "female", "1998-03-04");
    }

    public static JsonObject call(JsonObject who, String path, Object body) {
        return BackendServer.call(who.get("accessToken").getAsString(), path, body == null ? Map.of() : body);
    }

    public static void likes(JsonObject who, JsonObject whom) {
        call(who, "/api/v2/like/addLike/" + uid(whom) + "/0", null);
    }

    public static void visits(JsonObject who, JsonObject whom) {
        call(who, "/api/visitor/addVisitor/" + uid(whom), null);
    }

    public static String uid(JsonObject login) {
        return login.get("uid").getAsString();
    }

    /** The profile the backend now holds for this user. */
    public static JsonObject profile(JsonObject who) {
        return call(who, "/api/v2/userinfo/getUserInfo/" + uid(who), null).getAsJsonObject("result")
                .getAsJsonObject("userInfo");
    }

    /**
     * In the subscription dialog on screen, picks the one-month plan and continues, with the store
     * approving this purchase (the test's own call to the billing stand-in).
     */
    public static void buysMonth(String productId) {
        String token = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase(productId, "GPA." + token, token);
        Dialog dialog = getLatestDialog();
        dialog.findViewById(R.id.ll_vip_level_month).performClick();
        dialog.findViewById(R.id.tv_vip_dialog_continue).performClick();
    }

    /** Lays the list out on a phone-sized screen and returns its row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user picks (and the picker crops and compresses) a photo in the picture selector the app opened last. */
    public static File picks() {
        try {
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setMimeType("image/jpeg");
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
