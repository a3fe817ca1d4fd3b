/*
 * A clickable text span on the login screen that opens the privacy policy in WebActivity. It
 * passes the title and the address from string resources under the title and targetUrl keys.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanrebex.hoya.R;

class PrivacyPolicyLinkSpan extends ClickableSpan {
    public final LoginActivity activity;

    public PrivacyPolicyLinkSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        // Both strings are read at click time, so they follow the resources of the current
        // configuration.
        String title = activity.getString(R.string.privacy_policy_title);
        String targetUrl = activity.getString(R.string.privacy_policy_url);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("targetUrl", targetUrl);
        activity.startActivityWithBundle(bundle, WebActivity.class);
    }
}
