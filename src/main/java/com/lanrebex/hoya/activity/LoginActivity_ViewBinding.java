/*
 * Binds LoginActivity's video and policy text fields and routes all four login buttons to
 * onViewClicked. Each button view is looked up once, checked to be a RelativeLayout and given a
 * debouncing click listener.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrebex.hoya.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity layout must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        target.loginVideoView = Utils.castView(Utils.findRequiredView(source, R.id.login_video_view, "field 'loginVideoView'"), R.id.login_video_view, "field 'loginVideoView'", VideoView.class);
        target.tvPrivacyPolicy = Utils.castView(Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'"), R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        // findRequiredView throws when the id is missing; the description string only names the
        // field and method in that error.
        View googleLoginButton = Utils.findRequiredView(source, R.id.google_login_button, "field 'googleLoginButton' and method 'onViewClicked'");
        // The cast throws unless the button view is a RelativeLayout, so replacing any button with
        // another view class in the layout breaks binding.
        RelativeLayout googleLoginLayout = Utils.castView(googleLoginButton, R.id.google_login_button, "field 'googleLoginButton'", RelativeLayout.class);
        // A tap arriving before the previous one has been handled is dropped, which keeps a fast
        // double tap from starting two sign-in flows.
        googleLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View snapchatLoginButton = Utils.findRequiredView(source, R.id.snapchat_login_button, "field 'snapchatLoginButton' and method 'onViewClicked'");
        RelativeLayout snapchatLoginLayout = Utils.castView(snapchatLoginButton, R.id.snapchat_login_button, "field 'snapchatLoginButton'", RelativeLayout.class);
        snapchatLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View facebookLoginButton = Utils.findRequiredView(source, R.id.facebook_login_button, "field 'facebookLoginButton' and method 'onViewClicked'");
        RelativeLayout facebookLoginLayout = Utils.castView(facebookLoginButton, R.id.facebook_login_button, "field 'facebookLoginButton'", RelativeLayout.class);
        facebookLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View phoneLoginButton = Utils.findRequiredView(source, R.id.phone_login_button, "field 'phoneLoginButton' and method 'onViewClicked'");
        RelativeLayout phoneLoginLayout = Utils.castView(phoneLoginButton, R.id.phone_login_button, "field 'phoneLoginButton'", RelativeLayout.class);
        phoneLoginButton.setOnClickListener(new DebouncingOnClickListener() {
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
