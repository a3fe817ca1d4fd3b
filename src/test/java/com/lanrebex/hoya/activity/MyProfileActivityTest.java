/*
 * Robolectric tests drive MyProfileActivity against BackendServer. Each test signs a user in with
 * MeSupport.me, optionally seeds that user's server profile with MeSupport.call, and opens the
 * screen through open(), which waits until the nickname has loaded. The tests then tap rows,
 * pickers and dialogs and check both the views and the profile stored on the backend. Photo
 * uploads go to the local directory named by s3.local.dir, so every uploading test sets that
 * property before opening the screen and waits for transferUtility before picking. signOut runs
 * after every test to drop the login and shared state.
 */
package com.lanrebex.hoya.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.GetVerifiedDialog;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;
import cc.shinichi.library.view.ImagePreviewActivity;

/** Jobs 84 (from My profile), 87, 88, 90, 93 and 94: My profile. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    @After
    public void signOut() {
        signedOut();
        HoyaTestSupport.reset();
    }

    /**
     * The nickname appears only once the profile has been fetched, so waiting for it means every
     * later assertion sees loaded data.
     */
    private static MyProfileActivity open(String nickname) {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        idleUntil(() -> nickname.contentEquals(profile.tvProfileInfoNickname.getText()));
        return profile;
    }

    /**
     * Reads imgList from the backend profile and converts it with Gson into a raw List, which the
     * callers treat as a list of URL strings.
     */
    private static List<String> imgs(JsonObject me) {
        JsonArray imgs = profile(me).getAsJsonArray("imgList");
        return new com.google.gson.Gson().fromJson(imgs, List.class);
    }

    /** The view in the dialog on screen that shows this text. */
    private static View text(Dialog dialog, String text) {
        // Looks the label up in the dialog's whole decor view, so it works for any dialog the
        // screen shows.
        return HoyaTestSupport.labelled(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void photosAreAddedDeletedAndPreviewed() {
        JsonObject me = me("5551901", "Pics");
        // Set before the screen opens, so uploads land in the backend's static directory, which is
        // served under /static/.
        System.setProperty("s3.local.dir", BackendServer.staticDir().getPath());
        MyProfileActivity profile = open("Pics");
        // The upload client is created asynchronously once upload credentials arrive; a pick made
        // before then would have nothing to upload with.
        idleUntil(() -> profile.transferUtility != null);
        // The user starts with one photo, so row 0 is that photo and row 1 is the add cell. After
        // the upload the adapter holds 3 items: two photos plus the add cell.
        row(profile.rvPhotoList, 1).findViewById(R.id.rl_add_image).performClick();
        picks();
        idleUntil(() -> imgs(me).size() == 2);
        // The stored URL must point at the running backend's static path, which shows the file
        // went through the local upload.
        assertTrue(imgs(me).get(1).startsWith(BackendServer.start() + "/static/"));
        idleUntil(() -> profile.getPhotoAdapter().getItemCount() == 3);

        // Tapping a photo opens the full-screen preview; nextStarted reads the intent that was
        // started.
        row(profile.rvPhotoList, 0).performClick();
        assertTrue(starts(nextStarted(), ImagePreviewActivity.class));
        shadowOf(Looper.getMainLooper()).idle(); // lets the click guard of the last click reset

        // Deletes the photo just added, which takes the stored list from 2 back to 1.
        row(profile.rvPhotoList, 1).findViewById(R.id.rl_del_button).performClick();
        idleUntil(() -> imgs(me).size() == 1);

        // Signed out on another device, a screen opened now gets no upload credentials: a picked photo shows the network error.
        call(me, "/api/account/logOut", null);
        MyProfileActivity signedOut = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The refused profile request shows this toast. The test waits for it before picking so
        // the later toast check is not confused with it.
        idleUntil(() -> "token invalid, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0 of this screen holds the add cell.
        HoyaTestSupport.click(row(signedOut.rvPhotoList, 0).findViewById(R.id.rl_add_image));
        picks();
        idleUntil(() -> signedOut.getString(R.string.string_network_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoFromAShareUrlBecomesPlayableAndIsDeleted() {
        JsonObject me = me("5551902", "Clip");
        MyProfileActivity profile = open("Clip");
        // The add-video row starts AddVideoActivity. Robolectric does not launch it, so the test
        // builds it from the captured intent.
        tap(profile.findViewById(R.id.rl_profile_add_video));
        Intent add = nextStarted();
        AddVideoActivity addVideo = Robolectric.buildActivity(AddVideoActivity.class, add).setup().get();
        // A share URL, which the backend accepts and turns into a playable video.
        addVideo.etAddVideoUrlInput.setText("https://www.tiktok.com/@hoya/video/1");
        tap(addVideo.tvAddVideoContinue);
        idleUntil(addVideo::isFinishing);
        // Hands AddVideoActivity's result back to the profile screen as the result of the request
        // it started.
        shadowOf(profile).receiveResult(add, Activity.RESULT_OK, shadowOf(addVideo).getResultIntent());
        idleUntil(() -> profile.rlProfileVideoImgLayout.getVisibility() == View.VISIBLE
                && profile.rlProfileVideoUploadSuccess.getVisibility() == View.VISIBLE);

        tap(profile.rlProfileVideoUploadSuccess);
        Intent play = nextStarted();
        assertTrue(starts(play, VideoPlayerActivity.class));
        // The player receives the same URL that was entered, through the videoUrl extra.
        assertEquals("https://www.tiktok.com/@hoya/video/1", play.getStringExtra("videoUrl"));

        tap(profile.findViewById(R.id.rl_profile_video_del_button));
        // Confirms the delete dialog through the button labelled with string_delete.
        text(ShadowDialog.getLatestDialog(), profile.getString(R.string.string_delete)).performClick();
        idleUntil(() -> profile.rlProfileAddVideo.getVisibility() == View.VISIBLE);
        assertEquals(0, profile(me).getAsJsonArray("videoList").size());
    }

    @Test
    public void videoThatCannotBeFetchedShowsTheFailedTips() {
        JsonObject me = me("5551903", "Bad");
        // The .invalid top-level domain is reserved and never resolves, so the backend cannot
        // fetch this video and the screen shows the failed tips.
        call(me, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://example.invalid/v.mp4"));
        MyProfileActivity profile = open("Bad");
        assertEquals(profile.getString(R.string.string_profile_video_failed_tips), profile.tvProfileVideoTips.getText().toString());
        assertEquals(View.VISIBLE, profile.llProfileVideoUploadTips.getVisibility());
    }

    @Test
    public void videoStillProcessingShowsTheUploadTips() {
        JsonObject me = me("5551910", "Wait");
        // Keeps the backend's video processing running for 600000 ms (ten minutes), so the screen
        // opens while the video is still being processed. It is cleared in finally so other tests
        // get the default processing time.
        System.setProperty("backend.videoProcessingMs", "600000");
        try {
            call(me, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://www.tiktok.com/@hoya/video/2"));
            MyProfileActivity profile = open("Wait");
            assertEquals(profile.getString(R.string.string_profile_video_upload_tips), profile.tvProfileVideoTips.getText().toString());
            assertEquals(View.GONE, profile.rlProfileVideoUploadSuccess.getVisibility());
        } finally {
            System.clearProperty("backend.videoProcessingMs");
        }
    }

    @Test
    public void birthdayFromThePickerIsSaved() {
        JsonObject me = me("5551904", "Born");
        MyProfileActivity profile = open("Born");
        // Records the birthday the screen shows. The backend is then changed to 1990-01-01, so the
        // assertion proves the picker saves the screen's value rather than whatever the server
        // holds.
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
        // Sets the wheel's selection directly instead of scrolling. For this user, index 1 is Gay,
        // which saves sexual 1 and sets the match gender to male.
        profile.sexualOrientationPicker.wheelOptions.selectedOption = 1;
        profile.sexualOrientationPicker.refreshCurrentItem();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sexual_picker_finish).performClick();
        idleUntil(() -> profile(me).get("sexual").getAsInt() == 1);
        assertEquals("Gay", profile.tvProfileInfoSexualOrientation.getText().toString());
        assertEquals("male", SPUtil.getInstance().getMatchConfigGender());
    }

    @Test
    public void pickerOfAWomanOpensOnHerOrientation() {
        // her list has no Gay, so Lesbian sits one row up: the wheel opened on Bisexual and confirming saved that
        JsonObject me = HoyaTestSupport.loggedIn("5551911", "Lena", "female");
        // Stores Lesbian before the screen opens, so the picker has to open on her saved
        // orientation.
        call(me, "/api/v4/userinfo/updateSexual", Map.of("sexual", "Lesbian"));
        MyProfileActivity profile = open("Lena");
        tap(profile.findViewById(R.id.rl_profile_sexual_orientation_item));
        // Confirms without moving the wheel: the orientation that opened must be the one kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sexual_picker_finish).performClick();
        assertEquals("Lesbian", profile.tvProfileInfoSexualOrientation.getText().toString());
        assertEquals("female", SPUtil.getInstance().getMatchConfigGender());
    }

    @Test
    public void completenessRingListsWhatIsMissing() {
        me("5551906", "Half");
        MyProfileActivity profile = open("Half");
        tap(profile.findViewById(R.id.rl_profile_progress_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For a profile with gaps, the dialog shows the incomplete section with a non-empty list
        // of what is missing and hides the complete section.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_incomplete_information).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_complete_information).getVisibility());
        String missing = ((TextView) dialog.findViewById(R.id.tv_incomplete_information_content)).getText().toString();
        assertTrue(missing, !missing.isEmpty());
    }

    /**
     * Each event is stamped with the current time and followed by a looper idle, so the list's
     * drag handling processes it before the next one.
     */
    private static void touch(RecyclerView grid, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoDraggedOntoTheNextOneSavesTheNewOrder() {
        JsonObject me = me("5551907", "Drag");
        call(me, "/api/userinfo/updateImgs", Map.of("imgs", List.of("https://cdn.test/a.jpg", "https://cdn.test/b.jpg")));
        MyProfileActivity profile = open("Drag");
        View first = row(profile.rvPhotoList, 0);
        View second = row(profile.rvPhotoList, 1);
        // The centre of the first cell is where the finger goes down.
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        touch(profile.rvPhotoList, MotionEvent.ACTION_DOWN, x, y);
        // The long click starts the drag; the move events that follow carry it.
        first.performLongClick();
        // The distance between the two cells' right edges plus 10 px, so the dragged cell ends 10
        // px past the second one. The move happens in two steps, half then full.
        float past = second.getRight() - first.getRight() + 10;
        touch(profile.rvPhotoList, MotionEvent.ACTION_MOVE, x + past / 2, y);
        touch(profile.rvPhotoList, MotionEvent.ACTION_MOVE, x + past, y);
        touch(profile.rvPhotoList, MotionEvent.ACTION_UP, x + past, y);
        // After the swap, the backend holds b first and a second.
        idleUntil(() -> imgs(me).get(0).equals("https://cdn.test/b.jpg"));
        assertEquals("https://cdn.test/a.jpg", imgs(me).get(1));
    }

    @Test
    public void getVerifiedRowAppliesWithASelfieThenSaysVerifying() {
        JsonObject me = me("5551908", "Check");
        System.setProperty("s3.local.dir", BackendServer.staticDir().getPath());
        MyProfileActivity profile = open("Check");
        idleUntil(() -> profile.transferUtility != null);
        // The row opens GetVerifiedDialog. Confirm, confirm the example, pick a selfie, then
        // confirm again submits it.
        tap(profile.findViewById(R.id.rl_profile_get_verified_item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GetVerifiedDialog);
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        dialog.findViewById(R.id.tv_verified_dialog_example_confirm).performClick();
        picks();
        dialog.findViewById(R.id.tv_verified_dialog_confirm).performClick();
        // A verified value of 2 is the state in which tapping the row again only shows the
        // verifying toast.
        idleUntil(() -> profile.getVerified() == 2);
        assertEquals(2, profile(me).get("verified").getAsInt());
        tap(profile.findViewById(R.id.rl_profile_get_verified_item));
        assertEquals(profile.getString(R.string.string_verifing_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completeProfileSaysSoTheFirstTimeOnly() {
        // The calls below fill each item the completeness ring counts (photo, video, signature,
        // tags, Snapchat name and approved verification), so the screen reaches 100.
        JsonObject me = me("5551909", "Full");
        call(me, "/api/userinfo/updateImgs", Map.of("imgs", List.of("https://cdn.test/full.jpg")));
        call(me, "/api/v4/userinfo/uploadVideo", Map.of("videoUrl", "https://www.tiktok.com/@full/video/9"));
        call(me, "/api/userinfo/updateSignature", Map.of("signature", "All set"));
        call(me, "/api/userinfo/updateTags", Map.of("tags", List.of(Map.of("tagId", 1))));
        call(me, "/api/v4/userinfo/setSnapchat", Map.of("snapchat", "full.snaps"));
        BackendServer.approveVerification(me.get("uid").getAsString());
        MyProfileActivity profile = open("Full");
        idleUntil(() -> profile.getInformationCompleteness() == 100);
        // The first time the profile is complete, the screen shows the completion dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_complete_information).getVisibility());
        dialog.dismiss();

        // The second open also reaches 100. The latest dialog is still the one dismissed above, so
        // it not showing means no new completion dialog appeared.
        MyProfileActivity again = open("Full");
        idleUntil(() -> again.getInformationCompleteness() == 100);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
