/*
 * Shows the current user's posts in a two-column staggered grid with pull-to-refresh and paged
 * load-more. initViews configures the views and starts the first load with shimmer shown.
 * Listeners call loadPosts again, and the response callback sets the empty view, the adapter
 * contents, the load-more flag and the next page number. pageNum is shared state: refresh sets it
 * to 1 before loading, and each successful response that reports more pages advances it.
 */
package com.lanrebex.hoya.fragment;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.PostListAdapter;
import com.lanrebex.hoya.customdecoration.DpSpacingItemDecoration;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.PageInfo;
import com.lanrebex.hoya.net.bean.PostInfo;
import com.lanrebex.hoya.net.listener.GetPostListListener;
import com.lanrebex.hoya.utils.SPUtil;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MinePostFragment extends BaseFragment {
    public PostListAdapter adapter;
    /**
     * Copied from each successful response and used to turn load-more on or off.
     */
    public boolean hasNextPage;
    @BindView(R.id.ll_mine_post_list_empty)
    public LinearLayout llMinePostListEmpty;

    @BindView(R.id.rv_mine_post_list)
    public ShimmerRecyclerView rvMinePostList;

    @BindView(R.id.srl_post_list_refresh)
    public SmartRefreshLayout srlPostListRefresh;

    /**
     * The page to request next. A value of 1 also tells the callbacks that the load replaces the
     * list rather than appending to it.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    // Sets a linear item's width to two thirds of the screen width.
    public static void adjustItemWidth(MinePostFragment fragment, View view) {
        if (view instanceof LinearLayout) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            view.getLayoutParams().width = (int) (displayMetrics.widthPixels / 1.5f + 0.5d);
        }
    }

    public final void loadPosts(final boolean z) {
        // Only the initial load passes true: it hides the empty view and shows shimmer
        // placeholders while the request runs.
        if (z) {
            this.llMinePostListEmpty.setVisibility(View.GONE);
            this.rvMinePostList.showShimmer();
        }
        // Requests pageNum and pageSize for the uid stored in SPUtil.
        HttpManager.getInstance().getListByUid(this.pageNum, this.pageSize, SPUtil.getInstance().getUid(), new GetPostListListener() {
            @Override
            public final void onGetPostListFailed(String code, String message) {
                ToastUtil.shortToast(message);
                // On failure pageNum is not advanced, so the next load-more retries the same page.
                // Page 1 means a first load or refresh, so the empty view is shown.
                if (MinePostFragment.this.pageNum == 1) {
                    MinePostFragment.this.srlPostListRefresh.finishRefresh();
                    MinePostFragment.this.llMinePostListEmpty.setVisibility(View.VISIBLE);
                } else {
                    MinePostFragment.this.srlPostListRefresh.finishLoadMore();
                }
                if (z) {
                    // Only a load started with true schedules a MinePostRefreshTask, posted 500 ms
                    // after the result.
                    new Handler().postDelayed(new MinePostRefreshTask(MinePostFragment.this), 500);
                }
            }

            @Override
            public final void onGetPostListSuccess(PageInfo pageInfo) {
                List<PostInfo> list = pageInfo.getList();
                if (list == null || list.size() <= 0) {
                    // An empty first page clears the adapter and shows the empty view. An empty
                    // later page keeps the rows already loaded.
                    if (MinePostFragment.this.pageNum == 1) {
                        MinePostFragment.this.adapter.setList(new ArrayList<PostInfo>());
                        MinePostFragment.this.llMinePostListEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    MinePostFragment.this.llMinePostListEmpty.setVisibility(View.GONE);
                    // Page 1 replaces the list, and later pages are appended.
                    if (MinePostFragment.this.pageNum == 1) {
                        MinePostFragment.this.adapter.setList(list);
                    } else {
                        MinePostFragment.this.adapter.addData(list);
                    }
                }
                MinePostFragment.this.hasNextPage = pageInfo.isHasNextPage();
                MinePostFragment.this.srlPostListRefresh.setEnableLoadMore(MinePostFragment.this.hasNextPage);
                if (MinePostFragment.this.hasNextPage) {
                    // The next page comes from the server's page number. For example, a response
                    // with page 2 and hasNextPage true sets pageNum to 3. With no next page,
                    // pageNum stays and load-more is disabled.
                    MinePostFragment.this.pageNum = pageInfo.getPageNum() + 1;
                }
                // Both indicators are finished, so whichever gesture started this load is stopped.
                MinePostFragment.this.srlPostListRefresh.finishRefresh();
                MinePostFragment.this.srlPostListRefresh.finishLoadMore();
                if (z) {
                    new Handler().postDelayed(new MinePostRefreshTask(MinePostFragment.this), 500);
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine_post;
    }

    @Override
    public final void initViews() {
        // Blocks touches on the list while a refresh or load-more is running.
        this.srlPostListRefresh.setDisableContentWhenRefresh(true);
        this.srlPostListRefresh.setDisableContentWhenLoading(true);
        // Load-more starts off and is enabled only after a response reports another page.
        this.srlPostListRefresh.setEnableLoadMore(false);
        this.srlPostListRefresh.setOnRefreshLoadMoreListener(new MinePostRefreshListener(this));
        this.rvMinePostList.addItemDecoration(new DpSpacingItemDecoration(getContext(), 10));
        // 2 spans with orientation 1, which is VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        // GAP_HANDLING_NONE keeps items from being moved between columns to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.rvMinePostList.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, setList and addData update the grid without change animations.
        this.rvMinePostList.setItemAnimator(null);
        this.rvMinePostList.setHasFixedSize(true);
        this.adapter = new PostListAdapter(R.layout.layout_item_post_list);
        this.rvMinePostList.setAdapter(this.adapter);
        this.rvMinePostList.showShimmer();
        // The bind plugin sizes both placeholders and real items with adjustItemWidth.
        this.rvMinePostList.setBindViewHolderPlugin(new MinePostShimmerHook(this));
        this.adapter.setOnItemClickListener(new MinePostItemClickListener(this));
        // pageNum is reset before the first load, so it always starts from page 1 with shimmer.
        this.pageNum = 1;
        loadPosts(true);
    }
}
