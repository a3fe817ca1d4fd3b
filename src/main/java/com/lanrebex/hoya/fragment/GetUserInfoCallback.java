/*
 * Handles the user-info reply for MatchFragment. On success it stores the user, updates the main
 * screen's unread badge and goes on to fetch match cards. On failure it either logs the user out
 * or, unless silent, shows the error and the empty state. The silent and source values are passed
 * unchanged to saveUserAndFetchMatches.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.HoyaApp;
import com.lanrebex.hoya.activity.LoginActivity;
import com.lanrebex.hoya.activity.MainActivity;
import com.lanrebex.hoya.net.listener.GetUserInfoListener;
import com.lanrebex.hoya.net.response.GetUserInfoResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

class GetUserInfoCallback implements GetUserInfoListener {
    public final MatchFragment fragment;
    public final boolean silent;
    public final int source;

    public GetUserInfoCallback(MatchFragment fragment, boolean silent, int source) {
        this.fragment = fragment;
        this.silent = silent;
        this.source = source;
    }

    @Override
    public final void onGetUserInfoFailed(String code, String message) {
        // Code "1003" clears the saved login, starts LoginActivity and closes the other
        // activities, whatever silent is; a null code would throw on equals.
        if (code.equals("1003")) {
            SPUtil.getInstance().clearLoginInfo();
            this.fragment.startActivityByClass(LoginActivity.class);
            HoyaApp.finishActivitiesExceptLogin();
        } else if (!this.silent) {
            ToastUtil.shortToast(message);
            MatchFragment.showEmptyState(this.fragment);
        }
    }

    @Override
    public final void onGetUserInfoSuccess(GetUserInfoResponse.GetUserInfoData getUserInfoData) {
        // Set before saveUserAndFetchMatches below, which receives this userInfo.
        fragment.userInfo = getUserInfoData.getUserInfo();
        SPUtil.getInstance().setUserInfoData(getUserInfoData);
        int newFollowerCount = getUserInfoData.getNewFollowerCount();
        int newLikeCount = getUserInfoData.getNewLikeCount();
        int newVistorsCount = getUserInfoData.getNewVistorsCount();
        ((MainActivity) fragment.getActivity()).updateUnreadNum((newFollowerCount + newLikeCount) + newVistorsCount);
        fragment.isLoadingMore = false;
        MatchFragment.saveUserAndFetchMatches(fragment, fragment.userInfo, silent, source);
    }
}
