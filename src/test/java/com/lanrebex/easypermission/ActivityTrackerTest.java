/*
 * Robolectric test that the activity tracker singleton holds the test application and that, as
 * each activity is built through setup, its current-activity reference points at the newest one.
 */
package com.lanrebex.easypermission;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void appTracksTheActivityInFront() {
        // HoyaApp registers the tracker when the app starts.
        ActivityTracker tracker = ActivityTracker.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), tracker.application);
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(first, tracker.currentActivityRef.get());
        // A second activity replaces the first even though the first was never destroyed.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, tracker.currentActivityRef.get());
    }
}
