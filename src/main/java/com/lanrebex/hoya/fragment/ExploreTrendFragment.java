/*
 * Shows a page-numbered trend feed of posts in a two-column staggered grid with pull-to-refresh
 * and load-more. initViews reads the hidden article ids, wires the list, refresh control and click
 * listeners, resets page to 1 and calls loadTrendList. loadTrendList passes each server page
 * through hideArticles before it replaces or appends adapter data. The page field is shared state:
 * the response handlers choose between replace and append by its value and advance it after each
 * successful response, so a refresh must set it back to 1 before calling loadTrendList.
 */
package com.lanrebex.hoya.fragment;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.PostListAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.PageInfo;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.net.listener.GetPostListListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class ExploreTrendFragment extends BaseFragment {
    @BindView(R.id.srl_trend_refresh)
    public SmartRefreshLayout srlTrendRefresh;
    @BindView(R.id.rv_trend_list)
    public ShimmerRecyclerView rvTrendList;
    @BindView(R.id.ll_trend_list_empty)
    public LinearLayout llTrendListEmpty;
    /**
     * Holds the last page received after filtering; it is replaced on every successful load, not
     * accumulated.
     */
    public List<PostInfo> posts;
    /**
     * Next page to request, starting at 1; it is incremented only on success, so a failed request
     * is retried with the same number.
     */
    public int page = 1;
    /**
     * Ids of articles left out of the feed; initViews replaces this from SPUtil, so the empty list
     * here only matters before that.
     */
    public List<String> hiddenArticleIds = new ArrayList<>();
    public PostListAdapter adapter;

    @Override
    public final void initViews() {
        hiddenArticleIds = SPUtil.getInstance().getHiddenExploreList();
        srlTrendRefresh.setDisableContentWhenRefresh(true);
        srlTrendRefresh.setDisableContentWhenLoading(true);
        srlTrendRefresh.setOnRefreshLoadMoreListener(new ExploreTrendLoadListener(this));
        rvTrendList.addItemDecoration(new DpSpacingItemDecoration(getContext(), 10));
        // Two spans, orientation 1 being vertical; with gap handling off, the manager does not
        // rearrange items between columns to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvTrendList.setLayoutManager(layoutManager);
        rvTrendList.setItemAnimator(null);
        rvTrendList.setHasFixedSize(true);
        adapter = new PostListAdapter(R.layout.layout_item_post_list);
        rvTrendList.setAdapter(adapter);
        rvTrendList.showShimmer();
        ExploreTrendShimmerCallback itemViewBinder = new ExploreTrendShimmerCallback(this);
        rvTrendList.setBindViewHolderPlugin(itemViewBinder);

        adapter.setOnItemClickListener(new ExploreTrendOpenPostListener(this));
        adapter.setOnItemLongClickListener(new ExploreTrendMoreClickListener(this));
        AnalyticsTracker.logEvent(AnalyticsKey.Open_Trend_List);
        // Set before the load so that the response is treated as the first page and replaces the
        // adapter data instead of appending.
        page = 1;
        loadTrendList(true);
    }

    /**
     * isRefreshing shows the shimmer placeholder before the request and schedules
     * ExploreTrendRefresher 500 ms after the response, on success or failure; replace versus
     * append is decided by page, not by this flag.
     */
    public final void loadTrendList(final boolean isRefreshing) {
        if (isRefreshing) {
            rvTrendList.showShimmer();
        }
        HttpManager.getInstance().getTrendList(page, new GetPostListListener() {
            @Override
            public void onGetPostListSuccess(PageInfo pageInfo) {
                posts = hideArticles(pageInfo.getList());
                // Example: a page of 20 posts whose every article id is hidden arrives here empty.
                // On page 2 or later that turns load-more off as if the feed had ended, and on
                // page 1 the empty view shows.
                if (posts.size() > defaultValue) {
                    llTrendListEmpty.setVisibility(View.GONE);
                    if (page == 1) {
                        adapter.setNewData(posts);
                    } else {
                        adapter.addData(posts);
                    }
                } else {
                    if (page == 1) {
                        llTrendListEmpty.setVisibility(View.VISIBLE);
                        adapter.setNewData(posts);
                    } else {
                        srlTrendRefresh.setEnableLoadMore(false);
                    }
                }
                // Advanced even when the page came back empty.
                page ++;
                // Both finish calls run whichever gesture started the load, so whichever indicator
                // is active is closed.
                srlTrendRefresh.finishRefresh();
                srlTrendRefresh.finishLoadMore();
                if (isRefreshing) {
                    new Handler().postDelayed(new ExploreTrendRefresher(ExploreTrendFragment.this), 500L);
                }
            }

            @Override
            public void onGetPostListFailed(String code, String msg) {
                ToastUtil.shortToast(msg);
                // A failure on page 1 leaves nothing to show, so the empty view appears; page is
                // not advanced in either branch.
                if (page == 1) {
                    srlTrendRefresh.finishRefresh();
                    llTrendListEmpty.setVisibility(View.VISIBLE);
                } else {
                    srlTrendRefresh.finishLoadMore();
                }
                if (isRefreshing) {
                    new Handler().postDelayed(new ExploreTrendRefresher(ExploreTrendFragment.this), 500L);
                }
            }
        });
    }

    // A missing list or a missing hidden-id list yields an empty result; an empty hidden-id list keeps the list as is.
    private List<PostInfo> hideArticles(List<PostInfo> originList) {
        // When no ids are hidden, the server's own list object is returned rather than a copy.
        List<PostInfo> result = new ArrayList<>();
        if (originList != null && hiddenArticleIds != null) {
            if (hiddenArticleIds.size() > defaultValue) {
                for (PostInfo post : originList) {
                    if (!hiddenArticleIds.contains(post.getArticleId())) {
                        result.add(post);
                    }
                }
            } else {
                result = originList;
            }
        }
        return result;
    }

    /**
     * Only LinearLayout views are resized, to two thirds of the screen width rounded to nearest:
     * 1000 px gives 666.67 + 0.5, truncated to 667. The existing layout params object is changed
     * in place, and inst must be attached to an activity.
     */
    public static void setTwoThirdsScreenWidth(ExploreTrendFragment inst, View view) {
        if (view instanceof LinearLayout) {
            // 获取屏幕宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            inst.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // 设置宽度为三分之二屏幕宽度
            int targetWidth = (int) (displayMetrics.widthPixels / 1.5f + 0.5);
            // 获取布局参数
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = targetWidth;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_explore_trend;
    }

    /**
     * Threshold for the size checks: a size above 0 counts as having items.
     */
    public static final int defaultValue = 0;
}
