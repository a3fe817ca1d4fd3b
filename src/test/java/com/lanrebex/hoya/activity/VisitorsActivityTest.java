/*
 * Robolectric test of the visitors list behind the Plus paywall. A non-Plus user sees a teaser
 * header and visitors with their names hidden, and tapping a visitor opens the VIP dialog. After a
 * month of Plus is bought and the Plus flag is set in SPUtil, the same row opens the visitor's
 * profile.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.HoyaTestSupport.nextStarted;
import static com.lanrebex.hoya.HoyaTestSupport.starts;
import static com.lanrebex.hoya.MeSupport.buysMonth;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.other;
import static com.lanrebex.hoya.MeSupport.row;
import static com.lanrebex.hoya.MeSupport.visits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.dialog.VipDialog2;
import com.lanrebex.hoya.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 81: my visitors, behind the Plus paywall. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsActivityTest {

    @After
    public void signOut() {
        signedOut();
    }

    @Test
    public void nonPlusSeesATeaserAndHiddenVisitorsThenBuysPlusAndOpensTheProfile() {
        JsonObject me = me("5552001", "Host");
        // Records one visit by the other user to this user, so the list has exactly one visitor.
        visits(other("5552002", "Guest"), me);
        VisitorsActivity activity = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        idleUntil(() -> activity.getAdapter().getData().size() == 1);
        assertTrue(activity.getAdapter().hasHeaderLayout());
        // The teaser header takes adapter position 0, so the only visitor is at position 1.
        View item = row(activity.getRvVisitorsList(), 1);
        assertEquals(View.GONE, item.findViewById(R.id.tv_visitors_nickname).getVisibility());
        // For a non-Plus user the name is hidden and a blurred image is shown in place of the
        // signature.
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_visitors_blur_signature).getVisibility());
        item.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog2);
        // The dialog's description pager opens on page 3 rather than on its first page.
        assertEquals(3, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.vp_vip_dialog_desc)).getCurrentItem());

        buysMonth("1_month_hoyaplus_subscription");
        // The purchase is processed asynchronously, so the test waits for the Plus flag before
        // tapping again.
        idleUntil(() -> SPUtil.getInstance().getIsPlusVipUser());
        // The row is looked up again because the list may have rebound after the purchase, and now
        // the tap opens the profile.
        row(activity.getRvVisitorsList(), 1).performClick();
        assertTrue(starts(nextStarted(), PersonalHomepageActivity.class));
    }
}
