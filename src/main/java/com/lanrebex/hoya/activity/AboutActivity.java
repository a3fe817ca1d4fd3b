/*
 * Shows the about screen: the title gets the shared title font, the version line is filled from
 * the installed app's version name, and the back arrow closes the screen.
 */
package com.lanrebex.hoya.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrebex.hoya.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_about_app_version)
    public TextView tvAboutAppVersion;
    @BindView(R.id.tv_about_title)
    public TextView tvAboutTitle;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void init() {
        applyTitleFont(tvAboutTitle);

        String version = com.blankj.utilcode.util.AppUtils.getAppVersionName();
        // The version name is substituted into the string_about_app_version format resource.
        tvAboutAppVersion.setText(getString(R.string.string_about_app_version, version));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
