/*
 * Opens the follow list for the profile being viewed. It passes selectPosition 1, the profile's
 * uid and its subject pronoun as extras. The current screen stays open, because
 * startActivityWithBundle does not finish it.
 */
package com.lanrebex.hoya.activity;

import android.os.Bundle;
import android.view.View;

public final class PersonalHomepageFollowClickListener implements android.view.View.OnClickListener {
    public final PersonalHomepageActivity activity;

    public PersonalHomepageFollowClickListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle b = new Bundle();
        b.putInt("selectPosition", 1);
        b.putString("pronoun", activity.pronounSubject);
        b.putString("uid", activity.userId);
        activity.startActivityWithBundle(b, FollowListActivity.class);
    }
}
