package pickeroptions;

import android.content.Context;

import java.util.Calendar;

import datepicker.DateSelectListener;
import picker.CustomLayoutListener;
import picker.OptionSelectListener;

/**
 * Everything a wheel picker is built from. A builder fills context and the listener; the caller
 * sets the rest before constructing the picker view.
 */
public class PickerOptions {
    public Context context;
    public DateSelectListener timeSelectListener;
    public OptionSelectListener optionsSelectListener;

    /**
     * Initial selection and the selectable range of a time picker; null means now and no limit
     * beyond 1900 to 2100.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Which of year, month, day, hours, minutes, seconds get a wheel.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    /**
     * Header layout above the wheels, handed to customListener once inflated.
     */
    public int layoutRes;
    public CustomLayoutListener customListener;
    /**
     * True shows the picker as a centred dialog, false as a sheet along the bottom.
     */
    public boolean isDialog;
    public boolean cyclic;
    public boolean isCenterLabel = true;

    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;

    public int bgColorWheel;
    public int textColorCenter;
    public int textColorOut;
    public int textSizeContent = 18;
    public int dividerColor;
    public float lineSpacingMultiplier = 1.6f;
    /**
     * Colours of the default title bar's buttons; a custom header layout styles its own.
     */
    public int submitColor;
    public int cancelColor;
}
