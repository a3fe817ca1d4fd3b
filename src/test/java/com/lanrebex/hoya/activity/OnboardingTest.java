/*
 * Robolectric tests walk through the onboarding steps: photo, nickname, gender, birthday, tags,
 * Snapchat name and permissions. Each step activity is built directly with the intent extras the
 * previous step passes. Every test checks what a step stores in SPUtil or on BackendServer and
 * which activity it starts next, which it reads with nextStarted. Users come from
 * OnboardingTestSupport.newUser. logOut lets pending work settle before it clears the stored
 * login, because SPUtil lives on into the next test.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.settle;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.activity.OnboardingTestSupport.click;
import static com.lanrebex.hoya.activity.OnboardingTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.os.SystemClock;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.MeSupport;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.engine.UCropEngine;
import com.lanrebex.hoya.utils.SPUtil;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Jobs 15-22: onboarding, from the photo to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** The stored login outlives the test (SPUtil is a process-wide singleton). */
    @After
    public void logOut() {
        settle();
        SPUtil.getInstance().clearLoginInfo();
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist before the test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of a laid-out list's rows. */
    private static List<View> rows(RecyclerView list) {
        // Robolectric does not lay the list out by itself. The list is measured at an exact 1080
        // px width and laid out 4000 px tall, so the rows these tests read are bound as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View dialogView(int id) {
        // Looks in the dialog shown most recently, which is the one the preceding click opened.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Job 15: a picked photo goes through the crop engine to S3 and is shown; Continue passes it on. */
    @Test
    public void pickedPhotoIsUploadedShownAndPassedOn() throws Exception {
        // The token is kept for the backend logout at the end of the test.
        String token = newUser("5552501").get("accessToken").getAsString();
        // Set before the screen opens so uploads land in the backend's static directory.
        System.setProperty("s3.local.dir", BackendServer.staticDir().getPath());
        SetPhotoActivity screen = open(SetPhotoActivity.class, new Intent());
        // The upload client exists only after the upload credentials arrive; a pick made before
        // then could not upload.
        idleUntil(() -> screen.transferUtility != null);
        // The picker ignores a tap within 800 ms of the clock's start, which a device is long past.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(screen.ivUserPhoto);
        // Confirming the notice opens the picker, whose configuration is then read from the
        // SelectorProviders singleton.
        click(dialogView(R.id.tv_notice_confirm));
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        assertTrue(picker.cropFileEngine instanceof UCropEngine);
        assertEquals(1, picker.maxSelectNum);

        // A picked file that is no image uploads but cannot be shown; the loading must still close. (The
        // decoder is set to refuse it as a device's does.)
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A text file with a .png name, given only as the compressed path, is what the callback
        // uploads.
        File notImage = File.createTempFile("notimage", ".png");
        Files.writeString(notImage.toPath(), "not an image");
        LocalMedia broken = new LocalMedia();
        broken.setCompressPath(notImage.getPath());
        picker.onResultCallListener.onResult(new ArrayList<>(List.of(broken)));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No photo was accepted, so Continue stays disabled.
        assertFalse(screen.tvSetPhotoContinue.isEnabled());

        File picked = File.createTempFile("picked", ".png");
        // A real 64 by 64 PNG, which the decoder can show.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picked);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        picker.onResultCallListener.onResult(result);
        idleUntil(() -> screen.tvSetPhotoContinue.isEnabled());
        // The stored photo is the media base URL followed by the upload key. Stripping the base
        // leaves e.g. "user_photo/…", which must exist as a file under the static directory.
        String key = screen.photo.substring(System.getProperty("hoya.mediaBaseUrl").length());
        assertTrue(key.startsWith("user_photo/"));
        assertTrue(new File(BackendServer.staticDir(), key).isFile());

        click(screen.tvSetPhotoContinue);
        Intent next = nextStarted();
        assertTrue(starts(next, SetNickNameActivity.class));
        assertEquals(screen.photo, next.getStringExtra("photo"));

        // Signed out on another device, the step gets no upload credentials: a picked photo shows the network error.
        BackendServer.call(token, "/api/account/logOut", null);
        SetPhotoActivity signedOut = open(SetPhotoActivity.class, new Intent());
        HoyaTestSupport.click(signedOut.ivUserPhoto);
        MeSupport.picks();
        assertEquals(signedOut.getString(R.string.string_network_error), ShadowToast.getTextOfLatestToast());
    }

    /** Job 16: back on the photo step offers logout, which ends the session and returns to login. */
    @Test
    public void backOnPhotoStepLogsOut() {
        String token = newUser("5552502").get("accessToken").getAsString();
        SetPhotoActivity screen = open(SetPhotoActivity.class, new Intent());
        click(screen.findViewById(R.id.iv_back));
        // Confirms logout in the dialog that back opened. The stored access token becomes "", and
        // the backend answers the old token with BAD_TOKEN.
        click(dialogView(R.id.tv_logout_yes));
        assertTrue(starts(nextStarted(), LoginActivity.class));
        assertEquals("", SPUtil.getInstance().getAccessToken());
        assertEquals(BackendServer.BAD_TOKEN, BackendServer.call(token, "/api/awssts/getSts", null)
                .get("returnCode").getAsString());
    }

    /** Job 17: Continue waits for a nickname and passes it on with the photo. */
    @Test
    public void nicknameIsPassedOnWithThePhoto() {
        SetNickNameActivity screen = open(SetNickNameActivity.class, new Intent().putExtra("photo", "p.jpg"));
        // Continue stays disabled until a nickname is typed.
        assertFalse(screen.tvSetNickNameContinue.isEnabled());
        screen.etNickNameInput.setText("Robin");
        click(screen.tvSetNickNameContinue);
        Intent next = nextStarted();
        assertTrue(starts(next, SelectGenderActivity.class));
        assertEquals("p.jpg", next.getStringExtra("photo"));
        assertEquals("Robin", next.getStringExtra("nickName"));
    }

    private static List<String> orientations(SelectGenderActivity screen) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen.rvSexualOrientationList)) {
            names.add(((TextView) row.findViewById(R.id.tv_sexual_orientation_item)).getText().toString());
        }
        return names;
    }

    /** Job 18: Gay is offered to males only, Lesbian to females only; the orientation sets whom to match. */
    @Test
    public void genderDecidesTheOrientationsAndTheMatchGender() {
        SelectGenderActivity screen = open(SelectGenderActivity.class,
                new Intent().putExtra("photo", "p.jpg").putExtra("nickName", "Robin"));
        assertFalse(screen.tvSelectGenderContinue.isEnabled());
        // Opens the orientation list so its rows can be read after each gender change.
        click(screen.findViewById(R.id.ll_select_sexual_orientation));
        // Picking a gender alone (orientation left at Straight) must store the opposite gender to match.
        screen.rgSelectGender.check(R.id.rb_male);
        assertEquals("female", SPUtil.getInstance().getMatchConfigGender());
        // For a male, index 1 of the list is Gay; for a female it is Lesbian.
        assertEquals(List.of("Straight", "Gay", "Bisexual", "Transgender", "Other"), orientations(screen));
        screen.rgSelectGender.check(R.id.rb_female);
        assertEquals("male", SPUtil.getInstance().getMatchConfigGender());
        assertEquals(List.of("Straight", "Lesbian", "Bisexual", "Transgender", "Other"), orientations(screen));

        // Index 2 is Bisexual, which sets the match gender to all. Index 0, Straight, for a female
        // sets it back to male.
        click(rows(screen.rvSexualOrientationList).get(2).findViewById(R.id.tv_sexual_orientation_item));
        assertEquals("all", SPUtil.getInstance().getMatchConfigGender());
        click(rows(screen.rvSexualOrientationList).get(0).findViewById(R.id.tv_sexual_orientation_item));
        assertEquals("male", SPUtil.getInstance().getMatchConfigGender());
        click(screen.tvSelectGenderContinue);
        Intent next = nextStarted();
        assertTrue(starts(next, SetBirthdayActivity.class));
        // The gender passed on is the last one checked, female, together with the Straight
        // orientation.
        assertEquals("female", next.getStringExtra("gender"));
        assertEquals("Straight", next.getStringExtra("sexualOrientation"));
        assertEquals("Robin", next.getStringExtra("nickName"));
    }

    /** Job 19: the birthday wheels allow ages 18 to 60; the day the user turns to is passed on as yyyy-MM-dd. */
    @Test
    public void birthdayWithinAllowedAgesIsPassedOn() {
        SetBirthdayActivity screen = open(SetBirthdayActivity.class, new Intent().putExtra("photo", "p.jpg")
                .putExtra("nickName", "Robin").putExtra("gender", "female").putExtra("sexualOrientation", "Straight"));
        assertFalse(screen.tvSetBirthdayFinish.isEnabled());
        click(screen.tvSetBirthdayInput);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // The year wheel spans the current year minus 60 to the current year minus 18.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year - 60, wheels.get(0).getMinValue());
        assertEquals(year - 18, wheels.get(0).getMaxValue());
        // Drags the third wheel so a value is turned to before Finish; Finish is enabled only
        // after a date is confirmed.
        drag(wheels.get(2));
        click(picker.findViewById(R.id.tv_finish));
        assertTrue(screen.tvSetBirthdayFinish.isEnabled());
        click(screen.tvSetBirthdayFinish);
        Intent next = nextStarted();
        assertTrue(starts(next, SelectTagActivity.class));
        assertEquals("2004-02-04", next.getStringExtra("birthday"));
        assertEquals("female", next.getStringExtra("gender"));
    }

    /** A finger drags the view up by its own height from its middle, slowly, and lets go. */
    private static void drag(View view) {
        // The finger goes down at the middle of the view and moves up in ten steps 50 ms apart,
        // each a tenth of the height further. For example, a 300 px wheel gets moves at 30, 60, up
        // to 300 px, and the finger lifts 1000 ms after it went down.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        int dy = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Idles the main looper so the wheel finishes scrolling before Finish reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order, so the wheels are listed in the order they appear in the view
     * tree.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Job 20: the picked tags and the collected profile are submitted; the user then logs in to IM and goes on. */
    @Test
    public void tagsAndProfileAreSubmittedThenSnapchatStep() {
        JsonObject login = newUser("5552520");
        SelectTagActivity screen = open(SelectTagActivity.class, new Intent().putExtra("photo", "https://p/x.jpg")
                .putExtra("nickName", "Robin").putExtra("gender", "female").putExtra("sexualOrientation", "Straight")
                .putExtra("birthday", "1996-04-03"));
        // The tags load asynchronously from the backend.
        idleUntil(() -> screen.tagAdapter.getItemCount() > 0);
        // The first tag group holds its own nested list; row 1 of that list is the tag that gets
        // picked.
        RecyclerView firstGroup = rows(screen.rvLabelList).get(0).findViewById(R.id.nrv_label);
        View tag = rows(firstGroup).get(1);
        String tagName = ((TextView) tag.findViewById(R.id.tv_option_item)).getText().toString();
        click(tag);
        click(screen.findViewById(R.id.tv_select_tag_confirm));
        assertTrue(starts(nextStarted(), SetSnapchatActivity.class));
        // Confirming submits the profile, marks registration finished and logs in to IM before the
        // Snapchat step starts.
        assertTrue(SPUtil.getInstance().isFinishedRegister());
        assertTrue(com.tencent.qcloud.tuicore.TUILogin.isUserLogined());
        // Reads the profile back from the backend to check that the nickname and the picked tag
        // were stored.
        JsonObject me = BackendServer.call(login.get("accessToken").getAsString(),
                "/api/v2/userinfo/getUserInfo/" + login.get("uid").getAsString(), null)
                .getAsJsonObject("result").getAsJsonObject("userInfo");
        assertEquals("Robin", me.get("nickname").getAsString());
        assertEquals(tagName, me.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagName").getAsString());
    }

    /** Job 21: the Snapchat name is saved, then the permissions step. */
    @Test
    public void snapchatNameIsSavedThenPermissions() {
        JsonObject login = newUser("5552521");
        SetSnapchatActivity screen = open(SetSnapchatActivity.class, new Intent());
        // Continue stays disabled until a name is typed.
        assertFalse(screen.tvSetSnapchatContinue.isEnabled());
        screen.etSnapchatInput.setText("robin.snaps");
        click(screen.tvSetSnapchatContinue);
        assertTrue(starts(nextStarted(), GrantPermissionActivity.class));
        JsonObject me = BackendServer.call(login.get("accessToken").getAsString(),
                "/api/v2/userinfo/getUserInfo/" + login.get("uid").getAsString(), null)
                .getAsJsonObject("result").getAsJsonObject("userInfo");
        assertEquals("robin.snaps", me.get("snapchat").getAsString());
    }

    /** Skipping the Snapchat name shows a notice that leads on to the permissions step. */
    @Test
    public void skippingSnapchatShowsTheNoticeThenPermissions() {
        SetSnapchatActivity screen = open(SetSnapchatActivity.class, new Intent());
        // Skip shows a notice; only its confirm button leads on to the permissions step.
        click(screen.tvSetSnapchatSkip);
        click(dialogView(R.id.tv_set_snapchat_notice_confirm));
        assertTrue(starts(nextStarted(), GrantPermissionActivity.class));
    }

    /** Job 22: with location granted, Done stores the device's city for matching and enters the main screen. */
    @Test
    @Config(shadows = OnboardingTestSupport.ShadowKnownGeocoder.class)
    public void grantedLocationIsStoredAndMainOpens() {
        // Both location permissions are granted and a GPS fix at 51.5, -0.12 is simulated before
        // the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        // A geocoder with no answer (null) must not keep Done from entering the main screen.
        OnboardingTestSupport.ShadowKnownGeocoder.addresses = null;
        click(open(GrantPermissionActivity.class, new Intent()).findViewById(R.id.tv_grant_permission_complete));
        assertTrue(starts(nextStarted(), MainActivity.class));
        // With a geocoder answer of London, the second screen stores that city and the fix's
        // latitude for matching.
        Address london = new Address(Locale.UK);
        london.setLocality("London");
        OnboardingTestSupport.ShadowKnownGeocoder.addresses = List.of(london);
        GrantPermissionActivity screen = open(GrantPermissionActivity.class, new Intent());
        assertTrue(screen.locationGranted);
        click(screen.findViewById(R.id.tv_grant_permission_complete));
        assertTrue(starts(nextStarted(), MainActivity.class));
        assertEquals("London", SPUtil.getInstance().getMatchConfigLocation());
        assertEquals(51.5, SPUtil.getInstance().getMatchConfigLat(), 0.001);
    }

    /** Without location, Done falls back to the IP lookup and still enters the main screen. */
    @Test
    public void withoutLocationDoneUsesTheIpLookupAndMainOpens() {
        // The backend must be running for the IP lookup, whose default answer is New York.
        BackendServer.start();
        GrantPermissionActivity screen = open(GrantPermissionActivity.class, new Intent());
        assertFalse(screen.locationGranted);
        click(screen.findViewById(R.id.tv_grant_permission_complete));
        assertTrue(starts(nextStarted(), MainActivity.class));
        assertEquals("New York", SPUtil.getInstance().getUserLocation());

        // A lookup that answers without coordinates must still let Done enter the main screen.
        System.setProperty("hoya.location.lat", "");
        try {
            click(open(GrantPermissionActivity.class, new Intent()).findViewById(R.id.tv_grant_permission_complete));
            assertTrue(starts(nextStarted(), MainActivity.class));
        } finally {
            System.clearProperty("hoya.location.lat");
        }

        // Back on this step finishes the screen.
        GrantPermissionActivity left = open(GrantPermissionActivity.class, new Intent());
        click(left.findViewById(R.id.iv_back));
        assertTrue(left.isFinishing());
    }
}
