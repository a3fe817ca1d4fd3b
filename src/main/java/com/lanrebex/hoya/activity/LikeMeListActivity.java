/*
 * Shows the signed-in user's list of members who liked them as a paged two-column grid with
 * pull-to-refresh and load-more. init wires the refresh layout, grid and adapter, then
 * loadLikeMeList fetches one page from HttpManager. The shared offset field decides whether a page
 * replaces or extends the adapter data, and it moves forward only when the server reports another
 * page. Users without the gold VIP flag see an unlock button. For them, taps on locked entries
 * open the premium dialog, whose purchase choice goes through paymentListener to PaymentManager.
 */
package com.lanrebex.hoya.activity;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.LikeMeAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration;
import com.lanrebex.hoya.dialog.DialogLauncher;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.LikeMeInfo;
import com.lanrebex.hoya.net.bean.LikeMeListPageInfo;
import com.lanrebex.hoya.net.listener.GetLikeMeListListener;
import com.lanrebex.hoya.payment.BillingManager;
import com.lanrebex.hoya.payment.PaymentManager;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import analytics.AnalyticsTracker;
import callbacks.PaymentCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeMeListActivity extends BaseActivity {

    /**
     * Offset of the first page; loadLikeMeList compares offset against it to choose between
     * replacing the list and appending to it.
     */
    public static final int DEFAULT_OFFSET = 0;

    @BindView(R.id.tv_like_me_title)
    public TextView tvLikeMeTitle;
    @BindView(R.id.srl_like_me_list_refresh)
    public SmartRefreshLayout srlLikeMeListRefresh;
    @BindView(R.id.rv_like_me_list)
    public RecyclerView rvLikeMeList;
    @BindView(R.id.ll_like_me_list_empty)
    public LinearLayout llLikeMeListEmpty;
    @BindView(R.id.rl_unlock_button_layout)
    public RelativeLayout rlUnlockButtonLayout;

    /**
     * Created in init; loadLikeMeList replaces or extends its data with each page.
     */
    public LikeMeAdapter adapter;

    /**
     * Handed to both the adapter and the premium dialog, so every purchase started from this
     * screen goes to PaymentManager as a "subs" purchase with the chosen item id, item type and
     * VIP type.
     */
    public PaymentCallback paymentListener = (itemId, itemType, vipType) -> PaymentManager.getInstance(LikeMeListActivity.this).startPurchase(LikeMeListActivity.this, "subs", itemId, itemType, vipType, new PaymentEmptyCallback(LikeMeListActivity.this));

    /**
     * Requested page length, sent with every call; the offset advance uses the size the server
     * returns, not this value.
     */
    public int pageSize = 20;
    /**
     * Starts at the first page and is reset on pull-to-refresh; a successful load advances it only
     * when another page exists.
     */
    public int offset = DEFAULT_OFFSET;
    /**
     * Mirrors the last response and drives whether load-more stays enabled.
     */
    public boolean hasNextPage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_like_me_list;
    }

    @Override
    public final void init() {
        applyTitleFont(tvLikeMeTitle);
        // Paired with endConnection in onDestroy, so the billing connection lives as long as this
        // screen.
        BillingManager.getInstance().initialize(this);
        // Read once here; the item click lambda below captures this value, so a VIP change while
        // the screen is open is not seen by it.
        boolean isVipUser = SPUtil.getInstance().getIsGoldVipUser();
        rlUnlockButtonLayout.setVisibility(isVipUser ? View.GONE : View.VISIBLE);
        // Blocks touches on the list while a refresh or load is running, so an item cannot be
        // tapped while its page is being swapped out.
        srlLikeMeListRefresh.setDisableContentWhenRefresh(true);
        srlLikeMeListRefresh.setDisableContentWhenLoading(true);
        srlLikeMeListRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the success handler replace the adapter data
                // instead of appending to it.
                offset = DEFAULT_OFFSET;
                loadLikeMeList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses whatever offset the previous successful page left behind.
                loadLikeMeList();
            }
        });
        rvLikeMeList.addItemDecoration(new DpSpacingItemDecoration(this, 10));
        // Two vertical columns; gap handling is off, so items keep their columns, and item
        // animations are disabled below.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvLikeMeList.setLayoutManager(layoutManager);
        rvLikeMeList.setItemAnimator(null);
        rvLikeMeList.setHasFixedSize(true);

        adapter = new LikeMeAdapter(R.layout.layout_like_me_list_item);
        rvLikeMeList.setAdapter(adapter);
        adapter.callback = paymentListener;
        adapter.addChildClickViewIds(R.id.iv_like_me_item_chat);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            LikeMeInfo likeMeInfo = (LikeMeInfo) baseAdapter.getItem(position);
            boolean headPortraitVisible = likeMeInfo.isLikeFlag();
            // Profiles open only for gold VIP users or for entries whose like flag is set; every
            // other tap shows the unlock dialog instead.
            if (isVipUser || headPortraitVisible) {
                // The tapped entry is saved as JSON before the profile screen starts, and the uid
                // also travels in the bundle.
                SPUtil.getInstance().setLocalUserData(new Gson().toJson(likeMeInfo), 0);
                Bundle bundle = new Bundle();
                bundle.putString("uid", likeMeInfo.getMemberUid());
                startActivityWithBundle(bundle, PersonalHomepageActivity.class);
                Map<String, String> extraParams = new HashMap<>();
                extraParams.put("Source", "Others");
                AnalyticsTracker.logEventWithParams(AnalyticsKey.Open_Profile, extraParams);
            } else {
                showUnlockDialog();
            }
        });
        loadLikeMeList();
    }

    /**
     * Requests pageSize entries starting at offset, then applies the page to the adapter, the
     * empty view and the refresh layout. The offset check below reads offset before it is advanced
     * at the end of the success handler, so that order must be kept.
     */
    public final void loadLikeMeList() {
        HttpManager.getInstance().getLikeMeList(pageSize, offset, new GetLikeMeListListener() {
            @Override
            public void onGetLikeMeListSuccess(final LikeMeListPageInfo likeMeListPageInfo) {
                List<LikeMeInfo> likeMeInfoList = likeMeListPageInfo.getList();
                if (likeMeInfoList.size() > 0) {
                    llLikeMeListEmpty.setVisibility(View.GONE);
                    // On the first page, setNewData replaces stale rows from an earlier refresh;
                    // on later pages, addData appends.
                    if (offset == DEFAULT_OFFSET) {
                        adapter.setNewData(likeMeInfoList);
                    } else {
                        adapter.addData(likeMeInfoList);
                    }
                } else {
                    // An empty page at offset 0 clears the list and shows the empty view. An empty
                    // later page changes nothing.
                    if (offset == DEFAULT_OFFSET) {
                        adapter.setNewData(likeMeInfoList);
                        llLikeMeListEmpty.setVisibility(View.VISIBLE);
                    }
                }
                hasNextPage = likeMeListPageInfo.isHasNextPage();
                srlLikeMeListRefresh.setEnableLoadMore(hasNextPage);
                // Example: offset 0, response with size 20 and hasNextPage true gives offset 20,
                // and the next load-more requests from 20. When hasNextPage is false, offset stays
                // put and load-more is disabled above.
                if (hasNextPage) {
                    int likeMeSize = likeMeListPageInfo.getSize();
                    offset += likeMeSize;
                }
                // Both are finished because the same handler serves refresh and load-more.
                srlLikeMeListRefresh.finishRefresh();
                srlLikeMeListRefresh.finishLoadMore();
            }

            @Override
            public void onGetLikeMeListFailed(String error, String message) {
                ToastUtil.shortToast(message);
                // At offset 0 this was a refresh (or the first load), so the refresh ends and the
                // empty view shows; otherwise only the load-more spinner is stopped and existing
                // rows stay.
                if (offset == DEFAULT_OFFSET) {
                    srlLikeMeListRefresh.finishRefresh();
                    llLikeMeListEmpty.setVisibility(View.VISIBLE);
                } else {
                    srlLikeMeListRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().endConnection();
    }

    @OnClick({R.id.iv_back, R.id.tv_like_me_unlock_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_like_me_unlock_button:
                showUnlockDialog();
                break;
        }
    }

    /**
     * Logs Show_Who_Likes_Me with the plus-VIP flag as "1" or "0", then opens the premium dialog
     * with paymentListener as its purchase callback.
     */
    public final void showUnlockDialog() {
        Map<String, String> extraParams = new HashMap<>();
        boolean isPlusVipUser = SPUtil.getInstance().getIsPlusVipUser();
        extraParams.put("Vip", isPlusVipUser ? "1" : "0");
        extraParams.put("Source", "Others");
        AnalyticsTracker.logEventWithParams(AnalyticsKey.Show_Who_Likes_Me, extraParams);
        DialogLauncher.showPremiumPromptDialog(this, 12, paymentListener);
    }
}
