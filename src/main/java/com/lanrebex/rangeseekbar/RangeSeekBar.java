/*
 * Draws a track with a highlighted segment, one or two circular thumbs and a text label above each
 * thumb, mapping values in [minValue, maxValue] to x positions inside the view's padding-free
 * width. A touch grabs the nearer thumb, and dragging moves that thumb's value through moveTo,
 * which keeps the two thumbs from crossing, reports to OnRangeChangedListener and redraws. In
 * single-thumb mode only leftSeekBar is shown and used.
 */
package com.lanrebex.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Horizontal slider over [min, max] with a value label above each thumb. setProgress(value) makes
 * it a one-thumb slider, setProgress(left, right) a two-thumb range.
 */
public class RangeSeekBar extends View {

    /**
     * One thumb: its value and the text drawn above it (the formatted value unless set).
     */
    public class SeekBar {
        float value;
        String indicatorText;

        public void setIndicatorText(String text) {
            indicatorText = text;
            invalidate();
        }

        String text() {
            return indicatorText != null ? indicatorText : decimalFormat.format(value);
        }
    }

    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * False after setProgress(value) and true after setProgress(left, right); it decides how many
     * thumbs are drawn and touched.
     */
    private boolean rangeMode;
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    /**
     * The thumb being dragged between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; null means
     * moveTo does nothing.
     */
    private SeekBar touched;
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private OnRangeChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to scale stroke widths, text size, thumb radius and view height.
     */
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.DKGRAY);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.parseColor("#FFC700"));
        progressPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        // The right thumb starts at the maximum, so a range set later without values covers the
        // whole track.
        rightSeekBar.value = maxValue;
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        // Existing values are pulled into the new bounds; a thumb at 80 becomes 50 when the range
        // changes to [0, 50].
        leftSeekBar.value = clamp(leftSeekBar.value);
        rightSeekBar.value = clamp(rightSeekBar.value);
        invalidate();
    }

    public void setProgress(float value) {
        rangeMode = false;
        leftSeekBar.value = clamp(value);
        invalidate();
    }

    public void setProgress(float left, float right) {
        rangeMode = true;
        // The arguments are sorted first, so setProgress(70, 20) stores left 20 and right 70.
        leftSeekBar.value = clamp(Math.min(left, right));
        rightSeekBar.value = clamp(Math.max(left, right));
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        decimalFormat = new DecimalFormat(pattern);
        invalidate();
    }

    /**
     * Text for every thumb, replacing the formatted values.
     */
    public void setIndicatorText(String text) {
        leftSeekBar.indicatorText = text;
        rightSeekBar.indicatorText = text;
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    /**
     * Thumb centres stay one radius inside each edge. With width 220 px, density 1 (r = 10) and
     * range [0, 100], value 25 maps to 10 + 200 * 0.25 = 60.
     */
    private float xOf(float value) {
        float r = thumbRadius();
        return r + (getWidth() - 2 * r) * (value - minValue) / (maxValue - minValue);
    }

    /**
     * This is the inverse of xOf, clamped, so x = 60 gives back 25 and touches past either edge
     * give minValue or maxValue.
     */
    private float valueOf(float x) {
        float r = thumbRadius();
        return clamp(minValue + (x - r) / (getWidth() - 2 * r) * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 56 dp, and resolveSize keeps it within the parent's limits.
        int height = (int) (56 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits one thumb radius plus 4 dp above the bottom edge, which leaves room above
        // it for the label text.
        float y = getHeight() - thumbRadius() - 4 * density;
        float r = thumbRadius();
        canvas.drawLine(r, y, getWidth() - r, y, trackPaint);
        float leftX = xOf(leftSeekBar.value);
        // In range mode the highlight runs between the two thumbs; otherwise it runs from the
        // track's left end to the single thumb.
        float startX = rangeMode ? leftX : r;
        float endX = rangeMode ? xOf(rightSeekBar.value) : leftX;
        canvas.drawLine(startX, y, endX, y, progressPaint);
        drawThumb(canvas, leftSeekBar, y);
        if (rangeMode) {
            drawThumb(canvas, rightSeekBar, y);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float y) {
        float x = xOf(seekBar.value);
        canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
        canvas.drawText(seekBar.text(), x, y - thumbRadius() - 6 * density, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In range mode the thumb nearer to the touch point is chosen, and a tie goes to
                // the left thumb; in single mode it is always the left thumb.
                touched = !rangeMode || Math.abs(x - xOf(leftSeekBar.value)) <= Math.abs(x - xOf(rightSeekBar.value))
                        ? leftSeekBar : rightSeekBar;
                // This stops a scrolling parent from taking over the gesture while a thumb is
                // being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                // The chosen thumb jumps to the touch point at once, so a tap moves it without a
                // drag.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point is applied before touched is cleared; after that, moveTo
                // ignores events until the next ACTION_DOWN.
                moveTo(x);
                touched = null;
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        if (touched == null) {
            return;
        }
        float value = valueOf(x);
        if (rangeMode) {
            // Each thumb stops at the other one, so left <= right always holds: dragging the left
            // thumb past a right thumb at 40 leaves it at 40.
            value = touched == leftSeekBar ? Math.min(value, rightSeekBar.value) : Math.max(value, leftSeekBar.value);
        }
        touched.value = value;
        if (listener != null) {
            // In single mode the listener gets the left value twice, as OnRangeChangedListener
            // documents.
            listener.onRangeChanged(leftSeekBar.value, rangeMode ? rightSeekBar.value : leftSeekBar.value);
        }
        invalidate();
    }
}
