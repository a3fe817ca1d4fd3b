package com.lanrebex.hoya.activity;

import android.os.Looper;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.MeSupport.call;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.picks;
import static com.lanrebex.hoya.MeSupport.profile;
import static com.lanrebex.hoya.MeSupport.row;
import static com.lanrebex.hoya.MeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import cc.shinichi.library.view.ImagePreviewActivity;

/** Jobs 87, 88, 90, 93 and 94: My profile. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    @After
    public void signOut() {
        signedOut();
    }

    private static MyProfileActivity open(String nickname) {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        idleUntil(() -> nickname.contentEquals(profile.tvProfileInfoNickname.getText()));
        return profile;
    }

    private static List<String> imgs(JsonObject me) {
        JsonArray imgs = profile(me).getAsJsonArray("imgList");
        return new com.google.gson.Gson().fromJson(imgs, List.class);
    }

    /** The view in the dialog on screen that shows this text. */
    private static View text(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void photosAreAddedDeletedAndPreviewed() {
        JsonObject me = me("5551901", "Pics");
        System.setProperty("s3.local.dir", BackendServer.staticDir().getPath());
        MyProfileActivity profile = open("Pics");
        idleUntil(() -> profile.transferUtility != null);
        row(profile.rvPhotoList, 1).findViewById(R.id.rl_add_image).performClick();
        picks();
        idleUntil(() -> imgs(me).size() == 2);
        assertTrue(imgs(me).get(1).startsWith(BackendServer.start() + "/static/"));
        idleUntil(() -> profile.getPhotoAdapter().getItemCount() == 3);

        row(profile.rvPhotoList, 0).performClick();
        assertTrue(starts(nextStarted(), ImagePreviewActivity.class));
        shadowOf(Looper.getMainLooper()).idle(); // lets the click guard of the last click reset

        row(profile.rvPhotoList, 1).findViewById(R.id.rl_del_button).performClick();
        idleUntil(() -> imgs(me).size() == 1);
    }

    @Test
    public void videoFromAShareUrlBecomesPlayableAndIsDeleted() {
        JsonObject me = me("5551902", "Clip");
        MyProfileActivity profile = open("Clip");
        tap(profile.findViewById(R.id.rl_profile_add_video));
        Intent add = nextStarted();
        AddVideoActivity addVideo = Robolectric.buildActivity(AddVideoActivity.class, add).setup().get();
        addVideo.etAddVideoUrlInput.setText("https://www.tiktok.com/@hoya/video/1");
        tap(addVideo.tvAddVideoContinue);
        idleUntil(addVideo::isFinishing);
        shadowOf(profile).receiveResult(add, Activity.RESULT_OK, shadowOf(addVideo).getResultIntent());
        idleUntil(() -> profile.rlProfileVideoImgLayout.getVisibility() == View.VISIBLE
                && profile.rlProfileVideoUploadSuccess.getVisibility() == View.VISIBLE);

        tap(profile.rlProfileVideoUploadSuccess);
        Intent play = nextStarted();
        assertTrue(starts(play, VideoPlayerActivity.class));
        assertEquals("https://www.tiktok.com/@hoya/video/1", play.getStringExtra("videoUrl"));

        tap(profile.findViewById(R.id.rl_profile_video_del_button));
        text(ShadowDialog.getLatestDialog(), profile.getString(R.string.string_delete)).performClick();
        idleUntil(() -> profile.rlProfileAddVideo.getVisibility() == View.VISIBLE);
        assertEquals(0, profile(me).getAsJsonArray("videoList").size());
    }

    @Test
    public void videoThatCannotBeFetchedShowsTheFailedTips() {
        JsonObject me = me("5551903", "Bad");
        call(me, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://example.invalid/v.mp4"));
        MyProfileActivity profile = open("Bad");
        assertEquals(profile.getString(R.string.string_profile_video_failed_tips), profile.tvProfileVideoTips.getText().toString());
        assertEquals(View.VISIBLE, profile.llProfileVideoUploadTips.getVisibility());
    }

    @Test
    public void birthdayFromThePickerIsSaved() {
        JsonObject me = me("5551904", "Born");
        MyProfileActivity profile = open("Born");
        long shown = profile.getBirthday();
        call(me, "/api/userinfo/updateBirthday", Map.of("birthday", "1990-01-01"));
        tap(profile.findViewById(R.id.rl_profile_birthday_item));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(shown, profile(me).get("birthday").getAsLong());
    }

    @Test
    public void sexualOrientationFromThePickerIsSavedAndSetsTheMatchGender() {
        JsonObject me = me("5551905", "Orient");
        MyProfileActivity profile = open("Orient");
        tap(profile.findViewById(R.id.rl_profile_sexual_orientation_item));
        profile.sexualOrientationPicker.wheelOptions.selectedOption = 1;
        profile.sexualOrientationPicker.refreshCurrentItem();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sexual_picker_finish).performClick();
        idleUntil(() -> profile(me).get("sexual").getAsInt() == 1);
        assertEquals("Gay", profile.tvProfileInfoSexualOrientation.getText().toString());
        assertEquals("male", SPUtil.getInstance().getMatchConfigGender());
    }

    @Test
    public void completenessRingListsWhatIsMissing() {
        me("5551906", "Half");
        MyProfileActivity profile = open("Half");
        tap(profile.findViewById(R.id.rl_profile_progress_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_incomplete_information).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_complete_information).getVisibility());
        String missing = ((TextView) dialog.findViewById(R.id.tv_incomplete_information_content)).getText().toString();
        assertTrue(missing, !missing.isEmpty());
    }
}
