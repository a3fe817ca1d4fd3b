/*
 * Robolectric tests of the preview screen for the signed-in user's own card. Each test first
 * stores photos, and sometimes tags, for a fresh user through backend calls, then builds the
 * activity with nothing cached. It waits for the nickname to appear, which shows the fetched card
 * has arrived, and only then reads the card list and the pager. The sign-out after each test keeps
 * one test's user out of the next.
 */
package com.lanrebex.hoya.activity;

import static com.lanrebex.hoya.HoyaTestSupport.idleUntil;
import static com.lanrebex.hoya.MeSupport.call;
import static com.lanrebex.hoya.MeSupport.me;
import static com.lanrebex.hoya.MeSupport.signedOut;
import static com.lanrebex.hoya.MeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lanrebex.hoya.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Job 95: preview my own card, fetched when nothing is cached yet. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /**
     * Runs after every test, so the user made by me() is not still signed in when the next test
     * starts.
     */
    @After
    public void signOut() {
        signedOut();
    }

    @Test
    public void myCardIsFetchedAndPagedByTaps() {
        JsonObject me = me("5551601", "Card");
        // The photos are stored before the activity is built, so its first fetch already returns
        // both of them.
        call(me, "/api/userinfo/updateImgs", Map.of("imgs", List.of("https://example.invalid/a.jpg", "https://example.invalid/b.jpg")));
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // The card list fills in the same reply that sets the nickname, so reading its size before
        // this wait would see it still empty.
        idleUntil(() -> "Card".contentEquals(activity.tvPreviewNickName.getText()));
        assertEquals(2, activity.matchCards.size());
        tap(activity.findViewById(R.id.preview_right_click_mark));
        assertEquals(1, activity.cvpPreviewPager.getCurrentItem());
        tap(activity.findViewById(R.id.preview_right_click_mark));
        // A second right tap on the last page leaves the pager at page 1, so paging stops at the
        // end instead of wrapping to page 0.
        assertEquals(1, activity.cvpPreviewPager.getCurrentItem());
        tap(activity.findViewById(R.id.preview_left_click_mark));
        assertEquals(0, activity.cvpPreviewPager.getCurrentItem());
        tap(activity.findViewById(R.id.rl_preview_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardWithTagsButNoPhotosOpens() {
        // the tag card went after the first photo, read from an empty photo list: the screen crashed on open
        JsonObject me = me("5551602", "Tags");
        // An empty photo list together with one saved tag is the case the comment above describes.
        call(me, "/api/userinfo/updateImgs", Map.of("imgs", List.of()));
        call(me, "/api/userinfo/updateTags", Map.of("tags", List.of(Map.of("tagId", 1))));
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        idleUntil(() -> "Tags".contentEquals(activity.tvPreviewNickName.getText()));
        // No photos gives no entries in matchCards, even though a tag is saved, and the screen
        // still opens.
        assertEquals(0, activity.matchCards.size());
    }
}
