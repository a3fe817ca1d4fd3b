package com.lanrebex.hoya;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.utils.SPUtil;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Shared steps of the Explore and post tests: users and posts through the API, lists, pulls, sheets, media. */
public final class ExploreTestSupport {

    private ExploreTestSupport() {
    }

    /** The user pulls the list down (refresh) or up at its end (load more), once the layout has settled. */
    public static void pull(SmartRefreshLayout layout, boolean down) {
        idleUntil(() -> layout.getState() == RefreshState.None);
        assertTrue(down ? layout.autoRefresh() : layout.autoLoadMore());
    }

    /** The signed-in user (no subscription), with the nickname the app caches after login. */
    public static JsonObject me(String phone, String nickname) {
        JsonObject login = HoyaTestSupport.loggedIn(phone, nickname, "male");
        SPUtil.getInstance().setNickname(nickname);
        SPUtil.getInstance().setIsShowSwipeGuide(false);
        try {
            LoadingDialog.dismiss();
        } catch (IllegalStateException shownInAnEarlierTest) {
            // the app's one loading dialog was left up in an earlier test's window
        }
        return login;
    }

    public static JsonObject other(String phone, String nickname) {
        return BackendServer.seedUser(phone, nickname, "female", "1998-03-04");
    }

    public static String uid(JsonObject login) {
        return login.get("uid").getAsString();
    }

    public static JsonObject call(JsonObject who, String path, Map<String, ?> body) {
        return BackendServer.call(who.get("accessToken").getAsString(), path, body == null ? Map.of() : body);
    }

    /** That user posts (as their app does) these images or, given a video URL, a video with the first as cover. */
    public static String posts(JsonObject who, String title, String video, String... images) {
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (String image : images) {
            imgs.add(Map.of("url", image, "scale", 1.25));
        }
        call(who, "/api/sns/insertArticle", video == null ? Map.of("title", title, "articleType", 0, "imgs", imgs)
                : Map.of("title", title, "articleType", 1, "mediaUrl", video, "mediaImg", imgs.get(0)));
        return byUid(who, uid(who)).get(0).getAsJsonObject().get("articleId").getAsString();
    }

    /** The posts of that author as the backend lists them to this viewer, newest first. */
    public static JsonArray byUid(JsonObject viewer, String author) {
        return call(viewer, "/api/sns/getListByUid", Map.of("pageNum", 1, "pageSize", 100, "uid", author))
                .getAsJsonObject("result").getAsJsonObject("pageInfo").getAsJsonArray("list");
    }

    /** A post as this viewer gets it (likeCount, islike, followedFlag). */
    public static JsonObject article(JsonObject viewer, String articleId) {
        return call(viewer, "/api/sns/getArticleInfo", Map.of("articleId", articleId)).getAsJsonObject("result");
    }

    /** A 40x30 PNG that the backend stand-in serves; returns its URL. */
    public static String served(String name) {
        File file = new File(BackendServer.staticDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty("hoya.mediaBaseUrl") + file.getName();
    }

    /** A small JPEG file on the device. */
    public static File jpeg(String name) {
        try {
            File file = File.createTempFile(name, ".jpg");
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user picks these files (a video gets a thumbnail) in the picture selector opened last. */
    public static void picks(String mimeType, File... files) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setMimeType(mimeType);
            picked.add(media);
        }
        if (mimeType.startsWith("video")) {
            picked.get(0).setVideoThumbnailPath(jpeg("thumb").getPath());
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** Lays the screen out on a phone-sized window. */
    public static void laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out in full and returns its row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lists shimmer for 500 ms after a load
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog in front, once one of that type shows. */
    public static Dialog dialogOf(Class<? extends Dialog> type) {
        idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the shown view of that dialog that shows this text. */
    public static void tap(Dialog dialog, String label) {
        View found = HoyaTestSupport.labelled(dialog.getWindow().getDecorView(), label);
        assertTrue("no view shows " + label, found != null);
        HoyaTestSupport.click(found);
    }
}
