/*
 * Robolectric tests of the premium member page and the subscription purchase it starts. Each test
 * logs a user in and opens the page with the extras the Me tab passes. It taps through the plan
 * dialog, then checks both the local SPUtil flags and the expiry the backend stores. Billing
 * approval and BackendServer.recordPurchase are set up independently, which separates four cases:
 * an unapproved purchase, an approved purchase the backend knows, one it cannot verify, and a Gold
 * purchase from the second card.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.loggedIn;
import static com.lanrebex.hoya.SettingsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** Jobs 98 (buy a subscription: the paywall core) and 99 (premium member page). */
@RunWith(RobolectricTestRunner.class)
public class PremiumMemberActivityTest {

    /** SPUtil outlives the test's application: the next test starts without this login. */
    @After
    public void forgetLogin() {
        SPUtil.getInstance().clearLoginInfo();
    }

    /** Opens the page with the extras the Me tab passes. */
    private static PremiumMemberActivity open(long vipExpire, long whoLikesMeExpire) {
        // The membership flags are derived from the expiries, so open(0, 0) shows a non-member and
        // a positive vipExpire shows a Plus member.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumMemberActivity.class)
                .putExtra("photo", "").putExtra("vipExpire", vipExpire).putExtra("isPlusVip", vipExpire > 0)
                .putExtra("whoLikesMeExpire", whoLikesMeExpire).putExtra("isGoldVip", whoLikesMeExpire > 0);
        PremiumMemberActivity premium = Robolectric.buildActivity(PremiumMemberActivity.class, intent).setup().get();
        // Runs work that setup posted to the main looper before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    /** The button opens the plan dialog of the page shown; Continue buys its preselected plan. */
    private static void buyFrom(PremiumMemberActivity premium) {
        tap(premium.tvPremiumMemberButton);
        // The latest dialog is the plan dialog the button just opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_dialog_continue));
    }

    private static JsonObject userInfo(JsonObject login) {
        // Reads the user straight from the backend with the login's token and uid, so the check
        // does not depend on what the app cached.
        return BackendServer.call(login.get("accessToken").getAsString(), "/api/v2/userinfo/getUserInfo/"
                + login.get("uid").getAsString(), null).getAsJsonObject("result").getAsJsonObject("userInfo");
    }

    @Test
    public void unpaidPurchaseUnlocksNothing() {
        JsonObject login = loggedIn("5551801", "Una", "female");
        buyFrom(open(0, 0));
        // Gives any purchase two seconds of looper time; with nothing approved, neither the local
        // flag nor the backend's vipExpire moves from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SPUtil.getInstance().getIsPlusVipUser());
        assertEquals(0, userInfo(login).get("vipExpire").getAsLong());
    }

    @Test
    public void approvedPlusPurchaseMakesAPlusMember() {
        JsonObject login = loggedIn("5551802", "Pia", "female");
        String purchaseToken = BillingClient.approveNextPurchaseForTest();
        // Records the purchase on the backend under the same token billing will return, so the
        // app's verification finds it.
        BackendServer.recordPurchase("1_month_hoyaplus_subscription", "GPA.5551802", purchaseToken);
        buyFrom(open(0, 0));
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());
        assertTrue(TimeUtil.isVip(userInfo(login).get("vipExpire").getAsLong()));
        // A Plus purchase must not also grant Gold.
        assertFalse(SPUtil.getInstance().getIsGoldVipUser());
    }

    @Test
    public void purchaseTheBackendCannotVerifyUnlocksNothing() {
        JsonObject login = loggedIn("5551804", "Vic", "male");
        // Approved in billing but never recorded on the backend, so verification fails and shows
        // the toast.
        BillingClient.approveNextPurchaseForTest();
        buyFrom(open(0, 0));
        idleUntil(() -> "the purchase could not be verified".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtil.getInstance().getIsPlusVipUser());
        assertEquals(0, userInfo(login).get("vipExpire").getAsLong());
    }

    @Test
    public void plusMemberSeesTheExpiryAndBuysGoldOnTheSecondCard() {
        JsonObject login = loggedIn("5551803", "Gus", "male");
        // Ten days ahead: 10 × 24 × 3600 × 1000 = 864,000,000 ms.
        long vipExpire = System.currentTimeMillis() + 10L * 24 * 3600 * 1000;
        PremiumMemberActivity premium = open(vipExpire, 0);
        // The first card shows the Plus expiry, formatted as "MMM dd, yyyy".
        TextView plusCard = premium.vpPremiumMemberVipCard.getChildAt(0).findViewById(R.id.tv_card_vip_expire);
        assertEquals(premium.getString(R.string.string_premium_member_card_vip_expire, TimeUtil.formatDate("MMM dd, yyyy", vipExpire)),
                plusCard.getText().toString());

        // Moving to the second card switches the button to the Gold text, so buying from this page
        // buys Gold.
        premium.vpPremiumMemberVipCard.setCurrentItem(1);
        assertEquals(premium.getString(R.string.string_premium_member_button_gold_text), premium.tvPremiumMemberButton.getText().toString());
        String purchaseToken = BillingClient.approveNextPurchaseForTest();
        BackendServer.recordPurchase("1_month_hoyagold_subscription", "GPA.5551803", purchaseToken);
        buyFrom(premium);
        idleUntil(() -> SPUtil.getInstance().getIsGoldVipUser());
        // A Gold purchase is stored on the backend as whoLikesMeExpire.
        assertTrue(TimeUtil.isVip(userInfo(login).get("whoLikesMeExpire").getAsLong()));
    }
}
