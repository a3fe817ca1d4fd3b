package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.net.listener.GetLikeMeFirst3AndCountListener;
import com.lanrebex.hoya.net.response.GetLikeMeFirst3AndCountResponse;
import com.lanrebex.hoya.utils.ToastUtil;

/**
 * Handles the result of the like-me request of the conversation page.
 * <p>
 */
class LikeMeFirst3Callback implements GetLikeMeFirst3AndCountListener {
    public final MessageConversationFragment fragment;

    public LikeMeFirst3Callback(MessageConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param errorCode The error code.
     * @param errorInfo The error message.
     */
    @Override
    public final void onGetLikeMeFirst3AndCountFailed(String errorCode, String errorInfo) {
        // The failure path still calls updateSummary, with null as the result, and ends the same
        // way as success, with finishRefresh() on srlMessageListRefresh.
        ToastUtil.shortToast(errorInfo);
        MessageConversationFragment.updateSummary(fragment, null);
        fragment.srlMessageListRefresh.finishRefresh();
    }

    /**
     * @param result The like-me result.
     */
    @Override
    public final void onGetLikeMeFirst3AndCountSuccess(GetLikeMeFirst3AndCountResponse.LikeMeFirst3AndCountResult result) {
        MessageConversationFragment.updateSummary(fragment, result);
        fragment.srlMessageListRefresh.finishRefresh();
    }
}
