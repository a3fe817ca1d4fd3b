// Stands in for NewbieGuide's Controller (not served): lays the guide pages over the activity one after another and counts the showings per label.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

/**
 * Only inflates each page's layout over android.R.id.content. NewbieGuide's real controller also
 * draws the page's background and its highlighted views, which neither this stub nor its GuidePage
 * supports.
 */
public class Controller {
    static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private View current;
    private int pageIndex = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE);
    }

    public void show() {
        int shown = prefs.getInt(builder.label, 0);
        if ((!builder.alwaysShow && shown >= builder.showCounts) || builder.guidePages.isEmpty() || current != null) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        showPage(0);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    public boolean isShowing() {
        return current != null;
    }

    /** Moves on to the next page, or removes the guide after the last one. */
    public void showNextPage() {
        if (pageIndex + 1 < builder.guidePages.size()) {
            detach();
            showPage(pageIndex + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        detach();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    public void resetLabel(String label) {
        prefs.edit().putInt(label, 0).apply();
    }

    private void showPage(int index) {
        pageIndex = index;
        GuidePage page = builder.guidePages.get(index);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        current = LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), content, false);
        current.setClickable(true);
        if (page.isEverywhereCancelable()) {
            current.setOnClickListener(v -> showNextPage());
        }
        for (int id : page.getClickToDismissIds()) {
            View button = current.findViewById(id);
            if (button != null) {
                button.setOnClickListener(v -> showNextPage());
            }
        }
        content.addView(current);
    }

    private void detach() {
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent != null) {
            parent.removeView(current);
        }
        current = null;
    }
}
