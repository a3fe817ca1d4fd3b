package com.lanrebex.hoya.customview.easysnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A content view shown at the bottom of its parent: it slides in, stays for three seconds and
 * slides out. A new snackbar in the same parent replaces the one showing.
 */
public class SnackBarView {
    private static final long DURATION_MS = 3000L;
    private static final long ANIMATION_MS = 250L;

    private final ViewGroup parent;
    private final View content;

    public SnackBarView(ViewGroup parent, View content) {
        this.parent = parent;
        this.content = content;
    }

    public void show() {
        View previous = parent.findViewWithTag(SnackBarView.class);
        if (previous != null) {
            parent.removeView(previous);
        }
        content.setTag(SnackBarView.class);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        parent.addView(content, params);
        content.post(() -> {
            content.setTranslationY(content.getHeight());
            content.animate().translationY(0).setDuration(ANIMATION_MS).start();
        });
        content.postDelayed(this::dismiss, DURATION_MS);
    }

    public void dismiss() {
        if (content.getParent() != parent) {
            return;
        }
        content.animate().translationY(content.getHeight()).setDuration(ANIMATION_MS)
                .withEndAction(() -> parent.removeView(content)).start();
    }
}
