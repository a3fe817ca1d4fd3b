package com.lanrebex.hoya.activity;

/**
 * Holds the activity until run. It only calls rvNoticeList.hideShimmer() on it.
 */
class NoticeListRefreshRunnable implements Runnable {
    public final NoticeListActivity activity;

    public NoticeListRefreshRunnable(NoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.rvNoticeList.hideShimmer();
    }
}
