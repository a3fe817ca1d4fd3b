package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.ExploreTestSupport.jpeg;
import static com.lanrebex.hoya.ExploreTestSupport.me;
import static com.lanrebex.hoya.ExploreTestSupport.other;
import static com.lanrebex.hoya.ExploreTestSupport.picks;
import static com.lanrebex.hoya.ExploreTestSupport.posts;
import static com.lanrebex.hoya.ExploreTestSupport.row;
import static com.lanrebex.hoya.ExploreTestSupport.uid;
import static com.lanrebex.hoya.HoyaTestSupport.click;
import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.HoyaTestSupport;
import com.lanrebex.hoya.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.BackendServer;

/** Job 54: reporting a post (from its detail) or a user (from a chat), with a reason, text and photos. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @After
    public void tearDown() {
        HoyaTestSupport.reset();
    }

    private static ReportActivity report(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    private static JsonObject lastReport() {
        List<JsonObject> reports = BackendServer.reports();
        return reports.get(reports.size() - 1);
    }

    @Test
    public void reportAPostWithPhotos() {
        JsonObject me = me("5553401", "Reporter");
        String id = posts(other("5553402", "Offender"), "spam");
        ReportActivity activity = report(new Intent().putExtra("type", 0).putExtra("articleId", id));
        click(activity.findViewById(R.id.rb_report_advertising));
        click(row(activity.rvReportImage, 0).findViewById(R.id.rl_add_media));
        File one = jpeg("proof"), two = jpeg("proof");
        picks("image/jpeg", one, two);
        activity.etReportInput.setText("buy now links");
        click(activity.findViewById(R.id.tv_report_confirm));
        idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.string_report_success_tips), ShadowToast.getTextOfLatestToast());
        JsonObject report = lastReport();
        assertEquals(uid(me), report.get("reporterUid").getAsString());
        assertEquals(id, report.get("articleId").getAsString());
        assertEquals(0, report.get("type").getAsInt());
        assertEquals(2, report.get("reasonType").getAsInt());
        assertEquals("buy now links", report.get("reasonDesc").getAsString());
        String[] imgs = report.get("imgs").getAsString().split(",");
        assertEquals(2, imgs.length);
        assertTrue(imgs[0], imgs[0].contains("report_photo/") && (imgs[0].endsWith(one.getName()) || imgs[0].endsWith(two.getName())));
        assertTrue(new File(BackendServer.staticDir(), imgs[1].substring(imgs[1].indexOf("report_photo/"))).exists());
    }

    @Test
    public void reportAUserNeedsTextWithoutPhotos() {
        me("5553403", "Watchful");
        JsonObject fake = other("5553404", "Fake");
        ReportActivity activity = report(new Intent().putExtra("type", 1).putExtra("uid", uid(fake)));
        click(activity.findViewById(R.id.rb_report_fake_identity));
        int before = BackendServer.reports().size();
        click(activity.findViewById(R.id.tv_report_confirm));
        assertEquals(activity.getString(R.string.string_report_page_input_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.etReportInput.setText("not who they say");
        click(activity.findViewById(R.id.tv_report_confirm));
        idleUntil(activity::isFinishing);
        assertEquals(before + 1, BackendServer.reports().size());
        JsonObject report = lastReport();
        assertEquals(uid(fake), report.get("againstUid").getAsString());
        assertEquals(1, report.get("type").getAsInt());
        assertEquals(4, report.get("reasonType").getAsInt());
        assertEquals("", report.get("imgs").getAsString());
    }
}
