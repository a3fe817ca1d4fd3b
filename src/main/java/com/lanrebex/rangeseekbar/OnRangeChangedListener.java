package com.lanrebex.rangeseekbar;

/**
 * Hears a RangeSeekBar being dragged; rightValue equals leftValue in single-thumb mode.
 */
public interface OnRangeChangedListener {
    void onStartTrackingTouch();

    void onStopTrackingTouch();

    void onRangeChanged(float leftValue, float rightValue);
}
