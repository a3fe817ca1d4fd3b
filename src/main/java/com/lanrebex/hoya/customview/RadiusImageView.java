/*
 * Clips an image view's drawing to a rounded rectangle that covers the whole view. The corner
 * radius is 8dp, converted to pixels in the constructor. onDraw rebuilds the clip path from the
 * current size on every draw, so a change to the radius field shows on the next draw.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to rounded corners (8dp by default).
 */
public class RadiusImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels; 8dp on a screen of density 2 is 16px.
     */
    public float radius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The reset is needed because addRoundRect appends; without it the path would gain another
        // shape on every draw.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore bracket the clip, so it limits only what super.onDraw draws and not
        // anything drawn on the canvas afterwards.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
