/*
 * Draws one rounded line per page of an attached ViewPager, splitting the padded width equally
 * with 4dp gaps between the lines. Every line uses indicatorStyle; the current page's line is
 * fully opaque and the others are drawn at alpha 96. currentPage follows the pager through
 * onPageSelected, and setCurrentItem moves the pager and the indicator together. The page count is
 * read from the pager's adapter on every draw.
 */
package com.lanrebex.hoya.customview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One short line per page of a ViewPager, side by side across the width; the current page's
 * line is drawn in indicatorStyle, the others faded.
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    public final int defaultIndicatorStyle = Color.WHITE;
    /**
     * Colour of the current page's line.
     */
    public int indicatorStyle = defaultIndicatorStyle;
    public final int initialPage = 0;
    public int currentPage = initialPage;

    private ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The gap between lines is 4dp; each line is 3dp thick with round caps.
        gap = 4 * density;
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setViewPager(ViewPager pager) {
        // The listener moves from the old pager to the new one, so only the new pager drives
        // currentPage.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    /**
     * The field is set as well as the pager, so the indicator updates even when no pager is
     * attached.
     */
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        currentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Returning early keeps the width calculation below from dividing by a zero count.
        if (count == 0) {
            return;
        }
        // The width minus padding and the count-1 gaps, split evenly. Three pages in 300px with no
        // padding and a 12px gap give (300-24)/3 = 92px each.
        float lineWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (count - 1)) / count;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Each line starts one line width plus one gap after the previous one: at 0, 104 and
            // 208 in that example.
            float start = getPaddingLeft() + i * (lineWidth + gap);
            // The colour is set again for each line, before the alpha, because setColor also
            // replaces the paint's alpha; in the other order every line would come out opaque.
            paint.setColor(indicatorStyle);
            paint.setAlpha(i == currentPage ? 255 : 96);
            canvas.drawLine(start, y, start + lineWidth, y, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
