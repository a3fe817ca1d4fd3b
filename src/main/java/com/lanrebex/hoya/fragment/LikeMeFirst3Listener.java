/*
 * Receives the result of the like-me first-three-and-count request for MessageListFragment. Both
 * outcomes go through refreshLikeMeAndVisitors, with null on failure and the result on success.
 * Both then end the fragment's pull-to-refresh.
 */
package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.listener.GetLikeMeFirst3AndCountListener;
import com.lanrebex.hoya.net.response.GetLikeMeFirst3AndCountResponse;
import com.lanrebex.hoya.utils.ToastUtil;

class LikeMeFirst3Listener implements GetLikeMeFirst3AndCountListener {
    public final MessageListFragment fragment;

    public LikeMeFirst3Listener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGetLikeMeFirst3AndCountFailed(String code, String msg) {
        // The server message is shown before the section is refreshed without data.
        ToastUtil.shortToast(msg);
        MessageListFragment.refreshLikeMeAndVisitors(fragment, null);
        fragment.srlMessageListRefresh.finishRefresh();
    }

    @Override
    public final void onGetLikeMeFirst3AndCountSuccess(GetLikeMeFirst3AndCountResponse.LikeMeFirst3AndCountResult result) {
        MessageListFragment.refreshLikeMeAndVisitors(fragment, result);
        fragment.srlMessageListRefresh.finishRefresh();
    }
}
