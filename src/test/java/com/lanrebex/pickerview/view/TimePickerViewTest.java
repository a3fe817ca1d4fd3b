/*
 * One Robolectric test checks that TimePickerView clamps a preset date beyond its start and end
 * range to the end date when it returns the pick to the builder's listener.
 */
package com.lanrebex.pickerview.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import pickerbuilder.TimePickerBuilder;

@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {

    @Test
    public void birthdayPickerKeepsThePickInsideTheAllowedAges() {
        Date[] picked = new Date[1];
        TimePickerBuilder builder = new TimePickerBuilder(RuntimeEnvironment.getApplication(), date -> picked[0] = date);
        Calendar start = Calendar.getInstance();
        start.set(1966, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.set(2008, Calendar.MARCH, 10);
        Calendar tooYoung = Calendar.getInstance();
        tooYoung.set(2015, Calendar.JUNE, 1);
        // The preset of 1 June 2015 lies after the end date of 10 March 2008, so the returned date
        // must be clamped to 10 March 2008.
        builder.options.date = tooYoung;
        builder.options.startDate = start;
        builder.options.endDate = end;
        // The first three flags are on and the last three off; only year, month and day are
        // asserted.
        builder.options.type = new boolean[]{true, true, true, false, false, false};

        // picked[0] is read straight after returnData, so the listener must be called before
        // returnData returns.
        new TimePickerView(builder.options).returnData();

        Calendar result = Calendar.getInstance();
        result.setTime(picked[0]);
        assertEquals(2008, result.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, result.get(Calendar.MONTH));
        assertEquals(10, result.get(Calendar.DAY_OF_MONTH));
    }
}
