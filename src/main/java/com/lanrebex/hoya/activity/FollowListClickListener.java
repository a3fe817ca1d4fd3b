/*
 * Opens FollowListActivity for the user shown on PersonalHomepageActivity, passing the user's uid
 * and pronoun in a Bundle.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;
import android.view.View;

public final class FollowListClickListener implements
    View.OnClickListener {
    public final PersonalHomepageActivity activity;

    public FollowListClickListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // selectPosition is always 0 from this click. The pronoun and uid are read from the
        // activity when clicked, not when the listener is built.
        bundle.putInt("selectPosition", 0);
        bundle.putString("pronoun", activity.pronounSubject);
        bundle.putString("uid", activity.userId);
        activity.startActivityWithBundle(bundle, FollowListActivity.class);
    }
}
