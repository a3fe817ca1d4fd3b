package picker;

import android.view.View;

/**
 * Wires the views of a wheel picker's custom header layout (finish, cancel, title).
 */
public interface CustomLayoutListener {
    void customLayout(View v);
}
