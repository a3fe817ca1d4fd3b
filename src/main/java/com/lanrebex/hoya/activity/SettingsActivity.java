/*
 * Shows the settings menu. On init it applies the title font and shows the current cache size, and
 * its one click handler maps each row id to an action, mostly opening another screen through
 * startActivityWithBundle. The clear-cache row wipes the cache and blanks the size label, the
 * terms and privacy rows open WebActivity with a title and URL taken from string resources, and
 * feedback hands an email draft to a chooser. Logout goes through showLogoutDialog, whose success
 * callback clears the stored login data before returning to the login screen.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.listener.BaseListener;
import com.lanrebex.hoya.utils.CleanCacheUtil;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ShareUtil;
import com.lanrebex.hoya.utils.ToastUtil;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.tv_settings_title)
    public TextView tvSettingsTitle;
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final void init() {
        applyTitleFont(tvSettingsTitle);
        // The formatted string is built even when it goes unused, but the label is written only
        // when the total is above zero, so an empty cache leaves the layout's default text in
        // place.
        long fileSize = CleanCacheUtil.getTotalCacheSize(this);
        String cacheSize = CleanCacheUtil.getFormatSize(fileSize);
        if (fileSize > 0) {
            tvCacheSize.setText(cacheSize);
        }
    }

    /**
     * Every id listed here has a case below; an id added to this list without a matching case
     * would be bound but do nothing when clicked.
     */
    @OnClick({R.id.iv_back, R.id.rl_accounts, R.id.rl_notifications, R.id.rl_blacklist, R.id.rl_clear_cache, R.id.rl_about_us, R.id.rl_service_term, R.id.rl_privacy_policy, R.id.rl_feedback, R.id.rl_invite_friends, R.id.tv_logout_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_accounts:
                startActivityWithBundle(null, AccountsActivity.class);
                break;
            case R.id.rl_notifications:
                startActivityWithBundle(null, NotificationsActivity.class);
                break;
            case R.id.rl_blacklist:
                startActivityWithBundle(null, BlackListActivity.class);
                break;
            case R.id.rl_clear_cache:
                // The size label is blanked directly rather than being measured again through
                // getTotalCacheSize.
                CleanCacheUtil.clearAllCache(this);
                ToastUtil.shortToast(getString(R.string.string_clear_cache_tips));
                tvCacheSize.setText("");
                break;
            case R.id.rl_about_us:
                startActivityWithBundle(null, AboutActivity.class);
                break;
            case R.id.rl_service_term:
                String termTitle = getString(R.string.service_terms_title);
                String termUrl = getString(R.string.service_terms_url);
                // The keys 'title' and 'targetUrl' are passed as literal strings, so any screen
                // that reads them must use exactly the same spelling; the privacy row below builds
                // the same two keys.
                Bundle termBundle = new Bundle();
                termBundle.putString("title", termTitle);
                termBundle.putString("targetUrl", termUrl);
                startActivityWithBundle(termBundle, WebActivity.class);
                break;
            case R.id.rl_privacy_policy:
                String privacyTitle = getString(R.string.privacy_policy_title);
                String privacyUrl = getString(R.string.privacy_policy_url);
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("title", privacyTitle);
                privacyBundle.putString("targetUrl", privacyUrl);
                startActivityWithBundle(privacyBundle, WebActivity.class);
                break;
            case R.id.rl_feedback:
                // The message/rfc822 type narrows the chooser to apps that handle email, and
                // EXTRA_EMAIL takes a String array, which is why the single address is wrapped in
                // one.
                Intent data = new Intent(Intent.ACTION_SEND);
                data.setType("message/rfc822");
                String email = "support@mail.example";
                data.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                data.putExtra(Intent.EXTRA_SUBJECT, "");
                data.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(data, getString(R.string.string_select_email_app)));
                break;
            case R.id.rl_invite_friends:
                // The click event is logged before the share sheet opens, so it is counted even if
                // the user cancels sharing.
                AnalyticsTracker.logEvent(AnalyticsKey.Click_Invite_Friends);
                ShareUtil.getInstance(this).shareText(getString(R.string.setting_invite_friends_share_content), "", "");
                break;
            case R.id.tv_logout_button:
                showLogoutDialog(SettingsActivity.this, new BaseListener() {
                    @Override
                    public void onSuccess() {
                        // Stored login info is cleared and the app-level logout runs before the
                        // login screen starts; finishActivitiesExceptLogin comes last, after
                        // LoginActivity has been started.
                        SPUtil.getInstance().clearLoginInfo();
                        HoyaApp.logout();
                        LoadingDialog.dismiss();
                        startActivityAndFinish(LoginActivity.class);
                        HoyaApp.finishActivitiesExceptLogin();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // On failure the loading dialog closes and the server's message is shown,
                        // and the user stays on this screen with login data untouched.
                        LoadingDialog.dismiss();
                        ToastUtil.shortToast(errorMsg);
                    }
                });
                break;
        }
    }
}
