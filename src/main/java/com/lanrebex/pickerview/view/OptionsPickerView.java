/*
 * Shows a list of items as text labels on one NumberPicker and keeps the chosen index in
 * wheelOptions.selectedOption, which the wheel's change listener updates. setPicker loads the
 * labels and moves the wheel back to the stored index, and returnData reports that index to the
 * options-select listener.
 */
package com.lanrebex.pickerview.view;

import android.widget.NumberPicker;

import java.util.List;

import pickeroptions.PickerOptions;

/**
 * One wheel over a list of items (shown by toString); returnData hands the picked position to
 * the options-select listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * The wheel's state: set selectedOption, then refreshCurrentItem to move the wheel there.
     */
    public static class WheelOptions {
        public int selectedOption;
    }

    public final WheelOptions wheelOptions = new WheelOptions();
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> wheelOptions.selectedOption = newVal);
    }

    public void setPicker(List<T> items) {
        // An empty list still gets one blank label because the wheel needs at least one value; a
        // list of three items gives the range 0..2.
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // The old labels are cleared first, so the range is never changed while a labels array of
        // a different length is attached.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        refreshCurrentItem();
    }

    public void refreshCurrentItem() {
        // The stored index is clamped into the current range and written back, so selectedOption 5
        // with two items becomes 1.
        int position = Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), wheelOptions.selectedOption));
        wheelOptions.selectedOption = position;
        wheel.setValue(position);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionSelected(wheelOptions.selectedOption);
        }
    }
}
