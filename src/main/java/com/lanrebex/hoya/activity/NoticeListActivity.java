/*
 * Shows the user's notices as a paged list with pull-to-refresh and load-more, fetched page by
 * page through HttpManager.getNoticeList. init() wires the refresh layout, the adapter and its
 * click handlers, then starts the first load. loadNotices() and the refresh callbacks share
 * pageNum and hasNextPage, which the success callback advances after each response. A tap on a
 * sender's photo or nickname opens that sender's home page, a tap elsewhere on a row opens the
 * related post, and the back button finishes the activity.
 */
package com.lanrebex.hoya.activity;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.NoticeAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.shimmer.ShimmerBindCallback;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.NoticeInfo;
import com.lanrebex.hoya.net.listener.GetNoticeListListener;
import com.lanrebex.hoya.net.response.GetNoticeListResponse;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.HashMap;
import java.util.List;

public class NoticeListActivity extends BaseActivity {

    /**
     * Page the next request asks for: starts at 1, is reset to 1 on pull-to-refresh, and becomes
     * the server's page number plus one after a response that has more pages.
     */
    public int pageNum = 1;
    /**
     * Written only by the success callback, together with the load-more switch, which is enabled
     * exactly when this is true.
     */
    public boolean hasNextPage = true;

    public NoticeAdapter adapter;

    @BindView(R.id.tv_notice_list_title)
    public TextView tvNoticeListTitle;
    @BindView(R.id.srl_notice_list_refresh)
    public SmartRefreshLayout srlNoticeListRefresh;
    @BindView(R.id.rv_notice_list)
    public ShimmerRecyclerView rvNoticeList;
    @BindView(R.id.ll_notice_list_empty)
    public LinearLayout llNoticeListEmpty;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public final void init() {
        applyTitleFont(tvNoticeListTitle);

        // Blocks touches on the list while a refresh or load-more runs, so a tap cannot act on
        // rows about to be replaced.
        srlNoticeListRefresh.setDisableContentWhenRefresh(true);
        srlNoticeListRefresh.setDisableContentWhenLoading(true);
        srlNoticeListRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNum as already advanced by the last successful response; nothing is
                // incremented here.
                loadNotices(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Passes false, so a pull-to-refresh keeps the pull indicator, does not switch
                // back to shimmer placeholders and posts no delayed runnable.
                loadNotices(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvNoticeList.setLayoutManager(manager);
        adapter = new NoticeAdapter(R.layout.layout_notice_list_item);
        rvNoticeList.setAdapter(adapter);
        rvNoticeList.showShimmer();

        // Applies one width rule to placeholder rows and real rows, so the switch from shimmer to
        // content keeps row widths.
        ShimmerBindCallback callback = new ShimmerBindCallback() {
            @Override
            public void hookShimmerLayout(ShimmerLayout shimmerLayout) {
                adjustLayoutWidth(NoticeListActivity.this, shimmerLayout);
            }

            @Override
            public void hookToOnBindViewHolder(View contentLayout) {
                Log.d(getClass().getSimpleName(), "hookToOnBindViewHolder");
                adjustLayoutWidth(NoticeListActivity.this, contentLayout);
            }
        };
        rvNoticeList.setBindViewHolderPlugin(callback);

        adapter.addChildClickViewIds(R.id.iv_notice_user_photo, R.id.tv_notice_nickname);
        // Only the two ids registered above reach this switch; other taps on a row go to the item
        // click listener below.
        adapter.setOnItemChildClickListener((childAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_notice_user_photo:
                case R.id.tv_notice_nickname: {
                    NoticeInfo notice = (NoticeInfo) childAdapter.getItem(position);
                    // Saves the tapped notice as a JSON string through SPUtil, always with the
                    // argument 2, before the next activity starts.
                    SPUtil.getInstance().setLocalUserData(new Gson().toJson(notice), 2);
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", notice.getSendUid());
                    startActivityWithBundle(bundle, PersonalHomepageActivity.class);
                    HashMap openProfileParams = new HashMap<>();
                    openProfileParams.put("Source", "Others");
                    AnalyticsTracker.logEventWithParams(AnalyticsKey.Open_Profile, openProfileParams);
                    break;
                }
                default:
                    break;
            }
        });
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            NoticeInfo info = (NoticeInfo) itemAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("articleId", info.getArticleId());
            bundle.putInt("articleType", info.getArticleType());
            startActivityWithBundle(bundle, PostDetailActivity.class);
        });

        AnalyticsTracker.logEvent(AnalyticsKey.Open_Notification_List);

        pageNum = 1;
        // The only call with true: the first load shows shimmer and posts
        // NoticeListRefreshRunnable after the response.
        loadNotices(true);
    }

    /**
     * 调整布局宽度（shimmerlayout占位效果用）
     *
     * @param activity activity
     * @param view     shimmerLayout或contentView
     */
    public static void adjustLayoutWidth(NoticeListActivity activity, View view) {
        // Only LinearLayout roots are resized; other views keep their layout.
        if (view instanceof LinearLayout) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Adding 0.5 rounds before the int cast truncates: a 1080-pixel screen gives 720.5, so
            // 720; a 1081-pixel screen gives 721.17, so 721.
            int width = (int) (dm.widthPixels / 1.5f + 0.5);
            view.getLayoutParams().width = width;
        }
    }

    public final void loadNotices(final boolean fromRefresh) {
        if (fromRefresh) {
            rvNoticeList.showShimmer();
        }
        HttpManager.getInstance().getNoticeList(pageNum, new GetNoticeListListener() {
            @Override
            public void onGetNoticeListSuccess(GetNoticeListResponse.NoticeListPageInfo response) {
                List<NoticeInfo> dataList = response.getList();
                // An empty page after the first changes no rows; only the flags below are updated.
                if (dataList.size() > 0) {
                    llNoticeListEmpty.setVisibility(View.GONE);
                    // Page 1 replaces the list, as after a pull-to-refresh; later pages append.
                    if (pageNum == 1) {
                        adapter.setList(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                } else {
                    if (pageNum == 1) {
                        adapter.setList(dataList);
                        llNoticeListEmpty.setVisibility(View.VISIBLE);
                    }
                }
                hasNextPage = response.isHasNextPage();
                srlNoticeListRefresh.setEnableLoadMore(hasNextPage);
                if (hasNextPage) {
                    // Example: response page 2 with more pages sets pageNum to 3. With no more
                    // pages pageNum stays as it is and load-more is disabled until a refresh
                    // resets it.
                    pageNum = response.getPageNum() + 1;
                }
                srlNoticeListRefresh.finishRefresh();
                srlNoticeListRefresh.finishLoadMore();
                if (fromRefresh) {
                    // new Handler() binds to the calling thread's Looper, so this callback must
                    // run on a thread that has one.
                    new Handler().postDelayed(new NoticeListRefreshRunnable(NoticeListActivity.this), 500);
                }
            }

            @Override
            public void onGetNoticeListFailed(String code, String msg) {
                ToastUtil.shortToast(msg);
                // pageNum only advances on success, so a retry asks for the same page; on page 1
                // the empty view is shown while existing adapter rows stay as they are.
                if (pageNum == 1) {
                    srlNoticeListRefresh.finishRefresh();
                    llNoticeListEmpty.setVisibility(View.VISIBLE);
                } else {
                    srlNoticeListRefresh.finishLoadMore();
                }
                if (fromRefresh) {
                    new Handler().postDelayed(new NoticeListRefreshRunnable(NoticeListActivity.this), 500);
                }
            }
        });
    }

    /**
     * The binding class also wires iv_back to this same method.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
