/*
 * A progress bar whose constructors both switch it to indeterminate mode, so it only spins and
 * never shows a value.
 */
package com.lanrebex.loadinglibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate spinner shown while a login request runs.
 */
public class MKLoader extends ProgressBar {
    public MKLoader(Context context) {
        this(context, null);
    }

    public MKLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
