/*
 * Shows the users who liked the current user in a two-column staggered grid, paging by item offset
 * rather than by page number. initViews configures the grid and the adapter's load-more module,
 * then loads the first page. loadLikeMeList replaces the list while loadedCount is 0 and appends
 * otherwise. It advances loadedCount by the reply's size only when the server reports another
 * page. paymentCallback is shared by the adapter and the premium prompt dialog, so purchases from
 * either start the same subscription call.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.LikeMeAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration;
import com.lanrebex.hoya.customview.LoadMoreView;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.net.bean.LikeMeListPageInfo;
import com.lanrebex.hoya.net.listener.GetLikeMeListListener;
import com.lanrebex.hoya.payment.PaymentManager;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import analytics.AnalyticsTracker;
import callbacks.PaymentCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineLikeMeFragment extends BaseFragment {
    public boolean hasNextPage;
    public LikeMeAdapter likeMeAdapter;
    public int pageSize = 20;
    /**
     * This is the offset of the next page to fetch. A value of 0 marks the first load, which
     * replaces the adapter's list instead of appending to it.
     */
    public int loadedCount = 0;

    @BindView(R.id.ll_mine_like_me_list_empty)
    public LinearLayout llMineLikeMeListEmpty;
    @BindView(R.id.rv_mine_like_me_list)
    public RecyclerView rvMineLikeMeList;

    public PaymentCallback paymentCallback = new PaymentCallback() {
        @Override
        public void onPayment(String goodsCode, int payAmount, int paySource) {
            // "subs" asks for a subscription purchase, and the result goes to a
            // MineLikeMeNoopVipListener for this fragment.
            PaymentManager.getInstance(getContext()).startPurchase(getActivity(), "subs", goodsCode, payAmount, paySource, new MineLikeMeNoopVipListener(MineLikeMeFragment.this));
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine_like_me;
    }

    @Override
    public final void initViews() {
        rvMineLikeMeList.addItemDecoration(new DpSpacingItemDecoration(getContext(), 10));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items keep the column they were placed in, so cells do not shift
        // between columns when the user scrolls back.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMineLikeMeList.setLayoutManager(layoutManager);
        rvMineLikeMeList.setItemAnimator(null);
        rvMineLikeMeList.setHasFixedSize(true);
        likeMeAdapter = new LikeMeAdapter(R.layout.layout_like_me_list_item);
        rvMineLikeMeList.setAdapter(likeMeAdapter);
        likeMeAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        // Load-more is switched off while its listener is attached and then switched on again, so
        // the module cannot request a page before a listener exists.
        likeMeAdapter.getLoadMoreModule().setEnableLoadMore(false);
        likeMeAdapter.getLoadMoreModule().setOnLoadMoreListener(new MineLikeMeVipListener(this));
        likeMeAdapter.getLoadMoreModule().setEnableLoadMore(true);

        // The gold VIP flag is read once here and passed to the item click listener, so a later
        // change is only seen when initViews runs again.
        final boolean isGoldVipUser = SPUtil.getInstance().getIsGoldVipUser();
        likeMeAdapter.callback = paymentCallback;

        likeMeAdapter.addChildClickViewIds(R.id.iv_like_me_item_chat);
        likeMeAdapter.setOnItemClickListener(new MineLikeMeItemClickListener(this, isGoldVipUser));

        loadLikeMeList();
    }

    /**
     * This static helper logs the prompt event first, with the plus-VIP flag encoded as "1" or
     * "0". It then shows the dialog with the fragment's paymentCallback.
     */
    public static void showWhoLikesMeDialog(MineLikeMeFragment fragment) {
        Map<String, String> map = new HashMap<>();
        map.put("Vip", SPUtil.getInstance().getIsPlusVipUser() ? "1" : "0");
        map.put("Source", "Others");
        AnalyticsTracker.logEvent(AnalyticsKey.Show_Who_Likes_Me, map);

        DialogLauncher.showPremiumPromptDialog(fragment.getContext(), 12, fragment.paymentCallback);
    }

    public final void loadLikeMeList() {
        // The call sends the current offset. The success path below chooses between replacing and
        // appending by whether that offset is still 0.
        HttpManager.getInstance().getLikeMeList(pageSize, loadedCount, new GetLikeMeListListener() {
            @Override
            public void onGetLikeMeListSuccess(LikeMeListPageInfo data) {
                List<LikeMeInfo> result = data.getList();
                if (result.size() > 0) {
                    llMineLikeMeListEmpty.setVisibility(View.GONE);
                    if (loadedCount == 0) {
                        likeMeAdapter.setList(result);
                    } else {
                        likeMeAdapter.addData(result);
                    }
                } else if (loadedCount == 0) {
                    likeMeAdapter.setList(result);
                    llMineLikeMeListEmpty.setVisibility(View.VISIBLE);
                }
                hasNextPage = data.isHasNextPage();
                likeMeAdapter.getLoadMoreModule().setEnableLoadMore(hasNextPage);
                // The offset only moves while more pages remain. With pageSize 20, a first reply
                // of size 20 with hasNextPage true sets loadedCount to 20, and the next call asks
                // from offset 20.
                if (hasNextPage) {
                    loadedCount += data.getSize();
                }
                likeMeAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onGetLikeMeListFailed(String errCode, String errMsg) {
                ToastUtil.shortToast(errMsg);
                // A failed first load shows the empty view. A failed later page marks load-more as
                // failed and keeps the items already loaded.
                if (loadedCount <= 0) {
                    llMineLikeMeListEmpty.setVisibility(View.VISIBLE);
                } else {
                    likeMeAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
