/*
 * Connects the settings layout to SettingsActivity. It stores the cache-size and title text views
 * in the activity's fields and attaches a debounced click listener to each of the eleven clickable
 * ids, every one forwarding to onViewClicked. These eleven ids match the activity's @OnClick list
 * one for one, so the two lists must stay in step when a menu row is added or removed.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * this constructor runs.
     */
    public SettingsActivity_ViewBinding(SettingsActivity ActionCallback) {
        this(ActionCallback, ActionCallback.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        // findRequiredView throws if an id is missing, so both text views must exist in the layout
        // or binding fails at once.
        target.tvCacheSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'"), R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvSettingsTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings_title, "field 'tvSettingsTitle'"), R.id.tv_settings_title, "field 'tvSettingsTitle'", TextView.class);
        // Views that only take clicks are looked up but not stored, and the one local variable is
        // reused for each lookup in turn.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_accounts, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notifications, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The clear-cache row forwards here like the others; the activity then updates
        // tvCacheSize, which was stored above.
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_term, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite_friends, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Logout uses the same debounced listener, which cuts down on a quick double tap opening
        // more than one logout dialog.
        view = Utils.findRequiredView(source, R.id.tv_logout_button, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
