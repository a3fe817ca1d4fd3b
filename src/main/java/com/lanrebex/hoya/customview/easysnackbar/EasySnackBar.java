package com.lanrebex.hoya.customview.easysnackbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Entry point for snackbars that show an app-supplied layout inside a CoordinatorLayout.
 */
public class EasySnackBar {

    /**
     * The container the snackbar content is inflated against: the anchor itself.
     */
    public static ViewGroup findParent(CoordinatorLayout anchor) {
        return anchor;
    }

    public static SnackBarView make(CoordinatorLayout anchor, View content) {
        return new SnackBarView(findParent(anchor), content);
    }
}
