/*
 * Looks up the Snapchat setup screen's views in the given root view and stores the input, skip,
 * continue, title and delete views in the activity's fields. It sends clicks on the back, skip,
 * how-to, continue and delete views to the activity's single onViewClicked handler, which tells
 * them apart by view id. Each lookup uses findRequiredView, and each castView fails if the view is
 * not of the expected class, so a layout mismatch shows up while this constructor runs. Clicks go
 * through DebouncingOnClickListener, which suppresses repeated clicks that arrive in quick
 * succession.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrebex.hoya.R;

public class SetSnapchatActivity_ViewBinding implements Unbinder {

    /**
     * Binds against the activity window's decor view, so the activity must already have its
     * content view set when this runs.
     */
    public SetSnapchatActivity_ViewBinding(SetSnapchatActivity ActionCallback) {
        this(ActionCallback, ActionCallback.getWindow().getDecorView());
    }

    public SetSnapchatActivity_ViewBinding(final SetSnapchatActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The cast checks that the back view is an ImageView; no field keeps it, so only its click
        // listener matters here.
        Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_snapchat_skip, "field 'tvSetSnapchatSkip' and method 'onViewClicked'");
        target.tvSetSnapchatSkip = Utils.castView(view, R.id.tv_set_snapchat_skip, "field 'tvSetSnapchatSkip'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_snapchat_method, "field 'tvGetSnapchatMethod' and method 'onViewClicked'");
        Utils.castView(view, R.id.tv_get_snapchat_method, "field 'tvGetSnapchatMethod'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input field is only stored and gets no click listener, so taps on it never reach
        // onViewClicked.
        target.etSnapchatInput = Utils.castView(Utils.findRequiredView(source, R.id.et_snapchat_input, "field 'etSnapchatInput'"), R.id.et_snapchat_input, "field 'etSnapchatInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_set_snapchat_continue, "field 'tvSetSnapchatContinue' and method 'onViewClicked'");
        target.tvSetSnapchatContinue = Utils.castView(view, R.id.tv_set_snapchat_continue, "field 'tvSetSnapchatContinue'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The title text is stored for the activity's own use and, like the input, takes no
        // clicks.
        target.tvSetSnapchatTitleText = Utils.castView(Utils.findRequiredView(source, R.id.tv_set_snapchat_title_text, "field 'tvSetSnapchatTitleText'"), R.id.tv_set_snapchat_title_text, "field 'tvSetSnapchatTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_snapchat_delete_button, "field 'rlSnapchatDeleteButton' and method 'onViewClicked'");
        target.rlSnapchatDeleteButton = Utils.castView(view, R.id.rl_snapchat_delete_button, "field 'rlSnapchatDeleteButton'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
