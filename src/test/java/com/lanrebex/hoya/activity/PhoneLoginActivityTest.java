/*
 * Tests login by phone in three steps. PhoneLoginActivity picks the area through
 * SelectAreaCodeActivity and sends the code. VerificationCodeActivity takes the code and logs in,
 * and a countdown gates resending. Each next screen is built by hand from the intent the previous
 * one started, and results are handed back with receiveResult. BackendServer records each code it
 * sends, so sentCode lets a test type the real code or prove that a send happened.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.settle;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanrebex.hoya.activity.OnboardingTestSupport.click;
import static com.lanrebex.hoya.activity.OnboardingTestSupport.startedForResult;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** Jobs 12-14: phone number, SMS code and its resend. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    /** The stored login outlives the test (SPUtil is a process-wide singleton). */
    @After
    public void logOut() {
        settle();
        SPUtil.getInstance().clearLoginInfo();
    }

    /**
     * Builds the code screen with the same areaNum and phoneNum extras that the phone screen
     * passes on.
     */
    private static VerificationCodeActivity codeScreen(String area, String phone) {
        BackendServer.start();
        Intent intent = new Intent().putExtra("areaNum", area).putExtra("phoneNum", phone);
        return Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
    }

    /**
     * Puts one digit in each child EditText of the code view, child i getting character i; "4821"
     * fills children 0 to 3 with "4", "8", "2" and "1".
     */
    private static void type(VerificationCodeActivity screen, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) screen.vcvVerificationCode.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** Job 12: the area picker sets the area; Continue from 7 characters sends the code and opens the code screen. */
    @Test
    public void pickedAreaAndNumberSendTheCodeAndOpenTheCodeScreen() {
        BackendServer.start();
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // "US 1" is shown before any area is picked.
        assertEquals("US 1", phone.tvPhoneAreaCode.getText().toString());
        click(phone.findViewById(R.id.ll_phone_area));
        Intent pick = startedForResult(phone);
        assertTrue(starts(pick, SelectAreaCodeActivity.class));

        SelectAreaCodeActivity areas = Robolectric.buildActivity(SelectAreaCodeActivity.class, pick).setup().get();
        RecyclerView list = areas.areaCodeList;
        // Measures and lays the list out so that row 1 has a view holder; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Australia", areas.regionModels.get(1).getCountry());
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_content));
        // The picker's result is handed back by hand. The phone screen then shows "AU 61", while
        // the area it passes on later is the bare "61".
        shadowOf(phone).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("AU 61", phone.tvPhoneAreaCode.getText().toString());

        // Six digits keep Continue disabled, and the seventh digit enables it.
        phone.etPhoneNumberInput.setText("555120");
        assertFalse(phone.tvPhoneLoginContinue.isEnabled());
        phone.etPhoneNumberInput.setText("5551201");
        click(phone.tvPhoneLoginContinue);
        Intent next = nextStarted();
        assertTrue(starts(next, VerificationCodeActivity.class));
        assertEquals("61", next.getStringExtra("areaNum"));
        assertEquals("5551201", next.getStringExtra("phoneNum"));
        assertNotNull(BackendServer.sentCode("61", "5551201"));
    }

    /** Job 13: the code that was sent logs a user with a finished profile in, on to the main screen. */
    @Test
    public void sentCodeLogsInAndGoesToMain() {
        // Creates a user with a finished profile, then clears the stored login so the code screen
        // has to log in again. The uid is kept to check that the login restores the same account.
        String uid = loggedIn("5551202", "Max", "male").get("uid").getAsString();
        SPUtil.getInstance().clearLoginInfo();
        BackendServer.call(null, "/api/account/sendCode", java.util.Map.of("account", "5551202", "region", "1"));
        VerificationCodeActivity screen = codeScreen("1", "5551202");
        type(screen, BackendServer.sentCode("1", "5551202"));
        // The login button is enabled once every digit is filled in.
        assertTrue(screen.tvLoginButton.isEnabled());
        click(screen.tvLoginButton);
        assertTrue(starts(nextStarted(), MainActivity.class));
        assertEquals(uid, SPUtil.getInstance().getUid());
    }

    /** A wrong code shows the server's message and lets the user try again. */
    @Test
    public void wrongCodeShowsTheMessageAndAllowsRetry() {
        BackendServer.call(null, "/api/account/sendCode", java.util.Map.of("account", "5551203", "region", "1"));
        String good = BackendServer.sentCode("1", "5551203");
        VerificationCodeActivity screen = codeScreen("1", "5551203");
        // Picks a code that is sure to differ from the sent one: "1111" if the sent code is
        // "0000", otherwise "0000".
        type(screen, good.equals("0000") ? "1111" : "0000");
        click(screen.tvLoginButton);
        // The request has ended once isRequesting is back to false. At that point a message has
        // been shown, the loader is hidden and no screen has been started.
        idleUntil(() -> !screen.isRequesting);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.mlLoginLoading.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Job 14: resend is offered after the 60 s countdown and sends a new code. */
    @Test
    public void resendAfterCountdownSendsANewCode() {
        VerificationCodeActivity screen = codeScreen("1", "5551204");
        // The countdown runs on the main looper, so idling it for 30 s and then 31 s more passes
        // the 60 s mark: the resend view is disabled at 30 s and enabled at 61 s with the resend
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(screen.tvSendVerificationCodeCountdown.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(screen.tvSendVerificationCodeCountdown.isEnabled());
        assertEquals(screen.getString(R.string.string_resend_verification_code),
                screen.tvSendVerificationCodeCountdown.getText().toString());
        click(screen.tvSendVerificationCodeCountdown);
        // Tapping resend disables the view again at once, and a new code then shows up in the
        // server's record for the same number.
        assertFalse(screen.tvSendVerificationCodeCountdown.isEnabled());
        idleUntil(() -> BackendServer.sentCode("1", "5551204") != null);
    }
}
