/*
 * A ViewPager whose swipe paging can be turned off through setCanScroll, and whose two-argument
 * setCurrentItem always animates.
 */
package com.lanrebex.hoya.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Starts as true, so the pager behaves like a normal ViewPager until setCanScroll(false) is
     * called.
     */
    public boolean canScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent means the pager neither takes nor
        // steals touches, so swipes do not change the page.
        if (!this.canScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.canScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored, so every call through this overload animates the
        // page change.
        super.setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item) {
        // Calls super.setCurrentItem directly, skipping the override above, so false gets through
        // instead of being forced to true.
        super.setCurrentItem(item, false);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
