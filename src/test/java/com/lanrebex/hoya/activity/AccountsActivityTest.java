/*
 * Drives AccountsActivity under Robolectric against the local BackendServer. Each test logs a user
 * in through the support helpers and opens the screen. It then taps a provider row and lets that
 * row's sign-in screen return a result. Finally it checks the row text and the login forms that
 * logins(token) reads back from the backend. The tests wait with idleUntil because the rows and
 * the bound flags change only once the backend answers on the main looper. SPUtil and the provider
 * test accounts carry state across tests, so signOut resets them after each one.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.labelled;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.HoyaTestSupport.snapConsent;
import static com.lanrebex.hoya.SettingsTestSupport.loggedInWithGoogle;
import static com.lanrebex.hoya.SettingsTestSupport.logins;
import static com.lanrebex.hoya.SettingsTestSupport.tap;
import static com.lanrebex.hoya.SettingsTestSupport.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belrorix.corekit.SnapKitInitializer;
import com.belrorix.loginkit.SnapLoginProvider;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import snapsignin.SnapSignInServer;

/** Job 96: linked accounts through the sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AccountsActivityTest {

    /** SPUtil and the sign-in stand-ins outlive the test's application: the next test starts signed out. */
    @After
    public void signOut() {
        // Drops the stored token and uid so that the next test's loggedIn starts from no login.
        SPUtil.getInstance().clearLoginInfo();
        // These two undo the Google test account set in linkGoogleThenUnlinkIt and the Facebook
        // token set in linkFacebookAndSnapchat.
        GoogleSignIn.setTestAccount(null);
        LoginManager.setTestAccessToken(null);
    }

    /**
     * Builds the activity, runs it through setup(), and waits for accountCount to rise above zero.
     * Only then is the accounts load taken as done, so the rows hold their final text before any
     * assertion reads them.
     */
    private static AccountsActivity open() {
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        idleUntil(() -> accounts.accountCount > 0);
        return accounts;
    }

    /** The sign-in screen that the row started comes back signed in. */
    private static void signInReturns(Activity activity) {
        // Takes the intent that the tapped row started for a result and hands it back with
        // RESULT_OK and an empty data intent. This has to follow the tap, because nothing has been
        // started before it.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void linkGoogleThenUnlinkIt() {
        // Phone login: the final assertion shows the backend keeping it as form 0, with the bare
        // number as its identifier.
        String token = loggedIn("5551501", "Gia", "female").get("accessToken").getAsString();
        AccountsActivity accounts = open();
        // The phone row is built from a format string with the arguments "1" and the login number.
        assertEquals(accounts.getString(R.string.string_update_phone_original_number, "1", "5551501"),
                accounts.tvAccountPhone.getText().toString());
        // each other row names its login method and offers to add it
        String add = accounts.getString(R.string.string_accounts_add);
        // With nothing linked yet, each of the three provider rows shows the add text.
        for (TextView link : new TextView[]{accounts.tvAccountFacebook, accounts.tvAccountGoogle, accounts.tvAccountSnapchat}) {
            assertEquals(add, link.getText().toString());
        }
        // labelled finds a descendant that shows the given text; a null here means the row has
        // lost its provider name.
        assertNotNull(labelled(accounts.findViewById(R.id.rl_accounts_facebook), "Facebook"));
        assertNotNull(labelled(accounts.findViewById(R.id.rl_accounts_google), "Google"));
        assertNotNull(labelled(accounts.findViewById(R.id.rl_accounts_snapchat), "Snapchat"));

        // The account the Google sign-in hands back; its id g-5551501 is the identifier that shows
        // up as "1:g-5551501".
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("g-5551501", "google-id-token"));
        tap(accounts.findViewById(R.id.rl_accounts_google));
        signInReturns(accounts);
        String remove = accounts.getString(R.string.string_accounts_remove);
        // The row switches to the remove text only once the link is stored, so the test waits for
        // it before it queries logins.
        idleUntil(() -> remove.contentEquals(accounts.tvAccountGoogle.getText()));
        assertTrue(logins(token).contains("1:g-5551501"));

        // Tapping a linked row asks for confirmation; the dialog button that carries the remove
        // text confirms the unlink.
        tap(accounts.findViewById(R.id.rl_accounts_google));
        tapInDialog(remove);
        idleUntil(() -> accounts.getString(R.string.string_accounts_add).contentEquals(accounts.tvAccountGoogle.getText()));
        assertEquals(Set.of("0:5551501"), logins(token));
    }

    @Test
    public void linkFacebookAndSnapchat() throws Exception {
        String token = loggedIn("5551502", "Fay", "female").get("accessToken").getAsString();
        AccountsActivity accounts = open();

        // After the Facebook link, the backend records fb-5551502, as the final assertion shows.
        LoginManager.setTestAccessToken(new AccessToken("fb-token", "fb-5551502"));
        tap(accounts.findViewById(R.id.rl_accounts_facebook));
        signInReturns(accounts);
        idleUntil(() -> accounts.facebookBound);

        // A local Snapchat sign-in server. The base URL property points the kit at it. The two
        // static singletons are cleared so that no kit set up earlier is reused.
        SnapSignInServer snap = new SnapSignInServer();
        System.setProperty("snapkit.baseUrl", snap.url());
        SnapKitInitializer.instance = null;
        SnapLoginProvider.component = null;
        // The finally block stops the server and clears the property even when a wait fails, so no
        // later test points at a dead server.
        try {
            // The user this server returns; its id snap-5551502 ends up as the form-5 login.
            snap.putUser("snap-token", "snap-refresh", "Fay", "snap-5551502", "snap-id-token");
            tap(accounts.findViewById(R.id.rl_accounts_snapchat));
            System.gc(); // memory is reclaimed while the user is in the browser
            snapConsent();
            idleUntil(() -> accounts.snapchatBound);
        } finally {
            snap.stop();
            System.clearProperty("snapkit.baseUrl");
        }
        // The phone login plus the two providers just linked, three forms in all.
        assertEquals(Set.of("0:5551502", "2:fb-5551502", "5:snap-5551502"), logins(token));
    }

    @Test
    public void theOnlyLoginCannotBeUnlinked() {
        // A Google-only sign-up, so the Google link is this user's sole login.
        String token = loggedInWithGoogle("g-5551503").get("accessToken").getAsString();
        AccountsActivity accounts = open();
        // The tap on this row shows the tips toast instead of a removal dialog, and the backend
        // still holds the one login.
        tap(accounts.findViewById(R.id.rl_accounts_google));
        assertEquals(accounts.getString(R.string.string_remove_account_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(Set.of("1:g-5551503"), logins(token));
    }
}
