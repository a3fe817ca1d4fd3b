/*
 * Adds its own IndexBar, 24dp wide, on the end edge and sizes the bar's height as a ratio of the
 * layout's height, centred vertically. After the children are drawn, dispatchDraw reads the bar's
 * touchedText; while it is not null, it paints a filled circle with that text at the layout's
 * centre. The bar invalidates this layout on each touch, so the circle appears and disappears with
 * the finger. Circle colour, radius and text paint come from setters.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Holds an IndexBar along the right edge and, while it is touched, shows the current letter in a
 * circle at the centre.
 */
public class IndexLayout extends FrameLayout {
    private final IndexBar indexBar;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleRadius = 100;
    private float indexBarHeightRatio = 1f;

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        circlePaint.setColor(Color.GRAY);
        circleTextPaint.setColor(Color.WHITE);
        circleTextPaint.setTextAlign(Paint.Align.CENTER);
        circleTextPaint.setTextSize(80);
        indexBar = new IndexBar(context);
        int width = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(indexBar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public IndexBar getIndexBar() {
        return indexBar;
    }

    /**
     * Share of this layout's height that the bar takes, centred vertically.
     */
    public void setIndexBarHeightRatio(float ratio) {
        this.indexBarHeightRatio = ratio;
        // Before the first layout the height is 0, so only the ratio is stored, and onSizeChanged
        // applies it once the size is known.
        if (getHeight() > 0) {
            LayoutParams params = (LayoutParams) indexBar.getLayoutParams();
            params.height = (int) (getHeight() * ratio);
            indexBar.setLayoutParams(params);
        }
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LayoutParams params = (LayoutParams) indexBar.getLayoutParams();
        params.height = (int) (h * indexBarHeightRatio);
        // Posted to the next loop turn, as this runs inside a layout pass and the new height needs
        // another pass; e.g. h 1000 at ratio 0.8 gives an 800-pixel bar.
        post(() -> indexBar.setLayoutParams(params));
    }

    public void setCircleTextColor(int color) {
        circleTextPaint.setColor(color);
    }

    public void setCircleRadius(int radius) {
        this.circleRadius = radius;
    }

    public void setCirCleTextSize(int size) {
        circleTextPaint.setTextSize(size);
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indexBar.touchedText != null) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
            Paint.FontMetrics metrics = circleTextPaint.getFontMetrics();
            // Same vertical centring as the bar: subtracting half of ascent + descent puts the
            // glyphs' middle on the circle's centre rather than above it.
            canvas.drawText(indexBar.touchedText, cx, cy - (metrics.ascent + metrics.descent) / 2, circleTextPaint);
        }
    }
}
