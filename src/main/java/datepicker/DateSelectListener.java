package datepicker;

import java.util.Date;

/**
 * Hears the date or time picked on a time picker.
 */
public interface DateSelectListener {
    void onDateSelected(Date date);
}
