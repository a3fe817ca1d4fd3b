package builder;

import android.content.Context;

import picker.OptionSelectListener;
import pickeroptions.PickerOptions;

/**
 * Starts the options of a single-wheel options picker, passed on to OptionsPickerView.
 */
public class OptionsPickerBuilder {
    public final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OptionSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }
}
