package picker;

/**
 * Hears the position picked on an options wheel.
 */
public interface OptionSelectListener {
    void onOptionSelected(int position);
}
