package com.lanrebex.hoya.fragment;

import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.utils.SPUtil;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Listener object bound to {@link MineVisitorsFragment}.
 * <p>
 * Load-more callback of the visitor list; only premium members load more visitors.
 */
class MineVisitorsVipCallback implements OnLoadMoreListener {
    public final MineVisitorsFragment fragment;

    public MineVisitorsVipCallback(MineVisitorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Disabled before branching, so no second load-more fires while visitors load or the
        // premium dialog is open; non-premium users then get loadMoreComplete to end the pending
        // load.
        fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
        if (SPUtil.getInstance().getIsPlusVipUser()) {
            fragment.loadVisitors();
        } else {
            DialogLauncher.showInternalDialog(fragment.getContext(),
                    3, fragment.paymentListener);
            fragment.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
