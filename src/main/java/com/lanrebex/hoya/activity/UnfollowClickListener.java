/*
 * Unfollows the user shown on PersonalHomepageActivity. A click shows the loading dialog and sends
 * a delete-follow request for activity.userId. The same followListener used by FollowClickListener
 * receives the reply, so it gets both follow and unfollow replies.
 */
package com.lanrebex.hoya.activity;

import android.view.View;

import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;

public final class UnfollowClickListener implements
    View.OnClickListener {
    public final PersonalHomepageActivity activity;

    public UnfollowClickListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoadingDialog.show(activity);
        HttpManager.getInstance().delFollow(activity.userId, activity.followListener);
    }
}
