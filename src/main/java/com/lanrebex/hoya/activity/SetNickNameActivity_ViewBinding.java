/*
 * Binds SetNickNameActivity's views. It finds each required view by id in the source view, checks
 * its type and stores it in the matching field. It then attaches debounced click listeners to the
 * back icon, continue button and clear button, all forwarding to onViewClicked. The text field and
 * title are stored without click handling.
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

public class SetNickNameActivity_ViewBinding implements Unbinder {
    public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
        // Searches the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // No field exists for the back icon; the cast result is discarded and serves only as a
        // type check.
        Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etNickNameInput = Utils.castView(
            Utils.findRequiredView(source, R.id.et_nick_name_input, "field 'etNickNameInput'"),
            R.id.et_nick_name_input, "field 'etNickNameInput'", EditText.class);
        View continueView = Utils.findRequiredView(source, R.id.tv_set_nick_name_continue, "field 'tvSetNickNameContinue' and method 'onViewClicked'");
        target.tvSetNickNameContinue = Utils.castView(continueView, R.id.tv_set_nick_name_continue, "field 'tvSetNickNameContinue'", TextView.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not start the next screen twice.
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSetNickNameTitle = Utils.castView(
            Utils.findRequiredView(source, R.id.tv_set_nick_name_title, "field 'tvSetNickNameTitle'"),
            R.id.tv_set_nick_name_title, "field 'tvSetNickNameTitle'", TextView.class);
        View deleteView = Utils.findRequiredView(source, R.id.rl_nickname_delete_button, "field 'rlNicknameDeleteButton' and method 'onViewClicked'");
        target.rlNicknameDeleteButton = Utils.castView(deleteView, R.id.rl_nickname_delete_button, "field 'rlNicknameDeleteButton'", RelativeLayout.class);
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Empty: fields and listeners are left in place.
     */
    @Override
    public void unbind() {
    }
}
