/*
 * ButterKnife binding for VerificationCodeActivity. It looks up each required view in the given
 * root, casts it to its declared type and assigns it to the activity, and it routes clicks on the
 * back, countdown and login views to onViewClicked. A missing view makes the lookup throw an
 * exception naming the field, so the layout must be set before this runs.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.VerificationCodeView;
import com.lanrebex.loadinglibrary.MKLoader;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        // view is reused for each view that also gets a click listener, so each setOnClickListener
        // must follow its own lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until the first has been posted
        // through, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVerificationCodeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_verification_code_title, "field 'tvVerificationCodeTitle'"), R.id.tv_verification_code_title, "field 'tvVerificationCodeTitle'", TextView.class);
        target.tvSendVerificationCodeNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_send_verification_code_number, "field 'tvSendVerificationCodeNumber'"), R.id.tv_send_verification_code_number, "field 'tvSendVerificationCodeNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_verification_code_countdown, "field 'tvSendVerificationCodeCountdown' and method 'onViewClicked'");
        target.tvSendVerificationCodeCountdown = Utils.castView(view, R.id.tv_send_verification_code_countdown, "field 'tvSendVerificationCodeCountdown'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All three listeners pass the tapped view, so onViewClicked must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
        target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mlLoginLoading = Utils.castView(Utils.findRequiredView(source, R.id.ml_login_loading, "field 'mlLoginLoading'"), R.id.ml_login_loading, "field 'mlLoginLoading'", MKLoader.class);
        target.vcvVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.vcv_verification_code, "field 'vcvVerificationCode'"), R.id.vcv_verification_code, "field 'vcvVerificationCode'", VerificationCodeView.class);
    }

    @Override
    public void unbind() {
    }
}
