package com.lanrebex.hoya.fragment;

import android.view.View;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.net.listener.GetUnreadNumListener;

/**
 * Shows the number of unread notices.
 * <p>
 */
class ExploreUnreadNumCallback implements GetUnreadNumListener {
    public final ExploreFragment fragment;

    public ExploreUnreadNumCallback(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param errorCode The error code.
     * @param errorInfo The error message.
     */
    @Override
    public final void onGetUnreadNumFailed(String errorCode, String errorInfo) {
        // A failed count hides the badge instead of leaving an old number shown.
        fragment.tvNoticeNumber.setVisibility(View.GONE);
    }

    /**
     * @param unreadNum The number of unread messages.
     */
    @Override
    public final void onGetUnreadNumSuccess(int unreadNum) {
        // Counts above 99 show the string_max_unread_num text, 1 to 99 show the number (42 shows
        // "42"), and 0 or a negative count hides the badge.
        if (unreadNum > 99) {
            fragment.tvNoticeNumber.setVisibility(View.VISIBLE);
            fragment.tvNoticeNumber.setText(fragment.getString(R.string.string_max_unread_num));
        } else if (unreadNum > 0) {
            fragment.tvNoticeNumber.setVisibility(View.VISIBLE);
            fragment.tvNoticeNumber.setText(String.valueOf(unreadNum));
        } else {
            fragment.tvNoticeNumber.setVisibility(View.GONE);
        }
    }
}
