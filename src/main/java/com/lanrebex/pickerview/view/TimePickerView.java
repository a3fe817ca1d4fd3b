/*
 * Builds one NumberPicker for each Calendar field switched on in options.type, in order from year
 * to second, and keeps the picked moment in the shared Calendar selected. A wheel change writes
 * its field into selected, pulls the result back into [start, end] with clamp, and then
 * updateWheels recomputes every wheel's range and value. returnData reports selected to the
 * time-select listener.
 */
package com.lanrebex.pickerview.view;

import android.widget.NumberPicker;

import java.util.Calendar;

import pickeroptions.PickerOptions;

/**
 * Wheels for the date and time fields that options.type switches on, kept within startDate and
 * endDate; returnData hands the picked moment to the time-select listener.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Index i here matches index i of options.type and of the label array built in the
     * constructor.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        // Without explicit bounds, the range runs from 1 January 1900 to 1 January 2100 at
        // midnight in the default time zone.
        start = options.startDate != null ? options.startDate : dateOf(1900);
        end = options.endDate != null ? options.endDate : dateOf(2100);
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        // clamp runs before any wheel is built, so the first values shown already lie inside the
        // range.
        clamp();
        String[] labels = {options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds};
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int field = FIELDS[i];
                final String label = labels[i] == null ? "" : labels[i];
                NumberPicker wheel = addWheel();
                // Months are held 0-based by Calendar and shown 1-based.
                wheel.setFormatter(value -> String.format("%02d", field == Calendar.MONTH ? value + 1 : value) + label);
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    // The wanted day is kept aside and the day is set to 1 before the field
                    // changes, so a month or year change cannot roll over into the next month.
                    // From 31 January, choosing February sets day 1, then the month, then min(31,
                    // 28), which gives 28 February in a common year.
                    int day = field == Calendar.DAY_OF_MONTH ? newVal : selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, newVal);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    // The edited date can fall outside the bounds, for example a later year with
                    // an earlier end month, so it is clamped before the wheels are redrawn.
                    clamp();
                    updateWheels();
                });
                wheels[i] = wheel;
            }
        }
        updateWheels();
    }

    private static Calendar dateOf(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private void clamp() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Each wheel's range follows the fields above it: at the first or last allowed year the month
     * wheel stops at the range's month, and so on down.
     */
    private void updateWheels() {
        // atStart and atEnd stay true only while every higher field equals the matching field of
        // start or end. This includes fields with no wheel, so they still narrow the ranges of the
        // fields below them.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // In the start year the month wheel begins at start's month; in any other year it
            // spans the calendar's full range for the field.
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int value = selected.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                // Labels are cleared so only the formatter draws the text; the range then changes
                // with no labels array attached.
                wheel.setDisplayedValues(null);
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
                wheel.setValue(value);
            }
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onDateSelected(selected.getTime());
        }
    }
}
