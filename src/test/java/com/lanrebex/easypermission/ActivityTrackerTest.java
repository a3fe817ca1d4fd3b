package com.lanrebex.easypermission;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackerTest {

    @Test
    public void registerTracksTheActivityInFront() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.register(RuntimeEnvironment.getApplication());
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(first, tracker.currentActivityRef.get());
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, tracker.currentActivityRef.get());
    }
}
