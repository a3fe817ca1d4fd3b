/*
 * Robolectric tests of adding or changing the phone number, starting from the linked-accounts
 * screen. openPhoneRow opens the update screen from the phone row, and sendCodeTo types a number
 * and moves to the code screen. The first test types a wrong code first and then the right one,
 * and expects a new token holding only the new phone login. The second test adds a phone number to
 * a Google-only account, keeps the same token, and expects both logins. The codes are read from
 * the backend with sentCode.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.SettingsTestSupport.loggedInWithGoogle;
import static com.lanrebex.hoya.SettingsTestSupport.logins;
import static com.lanrebex.hoya.SettingsTestSupport.tap;
import static com.lanrebex.hoya.SettingsTestSupport.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import backend.BackendServer;

/** Job 97: add or change the phone number with an SMS code, from the linked-accounts screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    /** SPUtil outlives the test's application: the next test starts without this login. */
    @After
    public void forgetLogin() {
        SPUtil.getInstance().clearLoginInfo();
    }

    /** Opens the phone row of the accounts screen; returns the update-phone screen it starts. */
    private static UpdatePhoneActivity openPhoneRow() {
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        // Waits for the accounts to load before tapping the phone row, so the row is tapped with
        // the account data in place.
        idleUntil(() -> accounts.accountCount > 0);
        tap(accounts.findViewById(R.id.rl_accounts_phone_number));
        Intent update = nextStarted();
        assertTrue(starts(update, UpdatePhoneActivity.class));
        return Robolectric.buildActivity(UpdatePhoneActivity.class, update).setup().get();
    }

    /** Types the new number and continues; returns the code screen that opens once the SMS is sent. */
    private static VerificationCodeActivity sendCodeTo(UpdatePhoneActivity update, String number) {
        update.etUpdatePhoneNumberInput.setText(number);
        // Continue is enabled only for a number it accepts. The second test shows a six-digit
        // number leaves it disabled.
        assertTrue(update.tvUpdatePhoneContinue.isEnabled());
        tap(update.tvUpdatePhoneContinue);
        Intent code = nextStarted();
        assertTrue(starts(code, VerificationCodeActivity.class));
        return Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
    }

    @Test
    public void changeTheNumberAfterAWrongCode() {
        // The token from before the change is kept, to check later that a new one replaced it.
        String oldToken = loggedIn("5551601", "Pat", "male").get("accessToken").getAsString();
        UpdatePhoneActivity update = openPhoneRow();
        // On an account that already has a phone, this button is tapped before the number is
        // typed, and only then does the number entry lead on to the code screen.
        tap(update.findViewById(R.id.tv_update_phone_button));
        VerificationCodeActivity code = sendCodeTo(update, "5551699");
        // On this path the code screen's button shows the update-phone label rather than the usual
        // login text.
        assertEquals(code.getString(R.string.string_update_phone_login_button), code.tvLoginButton.getText().toString());

        String sent = BackendServer.sentCode("1", "5551699");
        // Chooses a code that can never match: "1111" if the sent code is "0000", otherwise
        // "0000".
        typeCode(code.vcvVerificationCode, sent.equals("0000") ? "1111" : "0000");
        tap(code.tvLoginButton);
        // Waits for the failed request to finish before checking that an error toast appeared and
        // the screen stayed open.
        idleUntil(() -> !code.isRequesting);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(code.isFinishing());

        typeCode(code.vcvVerificationCode, sent);
        tap(code.tvLoginButton);
        idleUntil(code::isFinishing);
        // A correct code closes both the code screen and the update screen.
        assertTrue(update.isFinishing());
        String newToken = SPUtil.getInstance().getAccessToken();
        assertNotEquals(oldToken, newToken);
        // The account's logins are written as type:id. After a change only the new phone login
        // remains, under a new token.
        assertEquals(Set.of("0:5551699"), logins(newToken));
    }

    @Test
    public void addANumberToAGoogleLogin() {
        String token = loggedInWithGoogle("g-5551602").get("accessToken").getAsString();
        UpdatePhoneActivity update = openPhoneRow();
        // An account with only a Google login has no phone, so the screen starts in adding mode.
        assertTrue(update.isAddingPhone);
        update.etUpdatePhoneNumberInput.setText("555160");
        // Six digits are too few, so continue stays disabled until the full number is typed.
        assertFalse(update.tvUpdatePhoneContinue.isEnabled());
        VerificationCodeActivity code = sendCodeTo(update, "5551602");
        typeCode(code.vcvVerificationCode, BackendServer.sentCode("1", "5551602"));
        tap(code.tvLoginButton);
        idleUntil(code::isFinishing);
        assertTrue(update.isFinishing());
        // Adding keeps the same token, and the account now has the Google login and the phone
        // login.
        assertEquals(Set.of("1:g-5551602", "0:5551602"), logins(token));
    }
}
