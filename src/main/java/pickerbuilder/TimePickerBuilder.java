package pickerbuilder;

import android.content.Context;

import datepicker.DateSelectListener;
import pickeroptions.PickerOptions;

/**
 * Starts the options of a time (or date) picker: the caller fills the rest of options and passes
 * them to TimePickerView.
 */
public class TimePickerBuilder {
    public final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, DateSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }
}
