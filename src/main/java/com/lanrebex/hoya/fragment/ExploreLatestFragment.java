/*
 * Shows the latest posts as a two-column staggered grid with pull-to-refresh and load-more.
 * initViews loads the stored hidden article ids, sets up the list, then requests page 1. loadPosts
 * asks for the page in pageIndex, removes hidden posts through getFilterList, and replaces the
 * adapter data for page 1 or appends it otherwise. onRefresh resets pageIndex, and each successful
 * response advances it.
 */
package com.lanrebex.hoya.fragment;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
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

import java.util.ArrayList;
import java.util.List;

public class ExploreLatestFragment extends BaseFragment {

    @BindView(R.id.srl_latest_refresh)
    public SmartRefreshLayout srlLatestRefresh;
    @BindView(R.id.rv_latest_list)
    public ShimmerRecyclerView rvLatestList;
    @BindView(R.id.ll_latest_list_empty)
    public LinearLayout llLatestListEmpty;

    public PostListAdapter postAdapter;

    /**
     * Next page to request, counting from 1. Failures leave it unchanged, so the next load-more
     * retries that page.
     */
    public int pageIndex = 1;
    public final static int DEFAULT_INDEX = 0;
    public List<PostInfo> posts;
    public List<String> hiddenArticleIds = new ArrayList<>();

    // Sets a LinearLayout item's width to the screen width divided by 1.5.
    public static void applyItemWidth(ExploreLatestFragment fragment, View view) {
        if (view instanceof LinearLayout) {
            DisplayMetrics dm = new DisplayMetrics();
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Rounds to nearest: 720 pixels wide gives 480.5, stored as 480. Views other than
            // LinearLayout keep their width.
            int width = (int) (dm.widthPixels / 1.5f + 0.5);
            view.getLayoutParams().width = width;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore_latest;
    }

    @Override
    public void initViews() {
        // Read once here; later requests filter against whatever list this field holds.
        hiddenArticleIds = SPUtil.getInstance().getHiddenExploreList();

        srlLatestRefresh.setDisableContentWhenRefresh(true);
        srlLatestRefresh.setDisableContentWhenLoading(true);
        srlLatestRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPosts(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the response replace the list. Load-more is turned back on because
                // an earlier empty page may have disabled it.
                pageIndex = 1;
                srlLatestRefresh.setEnableLoadMore(true);
                loadPosts(true);
            }
        });

        int spacing = 10;
        rvLatestList.addItemDecoration(new DpSpacingItemDecoration(getContext(), spacing));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items aren't shifted between columns after layout. The null
        // animator skips change animations when pages are replaced or appended.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvLatestList.setLayoutManager(layoutManager);
        rvLatestList.setItemAnimator(null);
        rvLatestList.setHasFixedSize(true);
        postAdapter = new PostListAdapter(R.layout.layout_item_post_list);
        rvLatestList.setAdapter(postAdapter);

        rvLatestList.showShimmer();
        rvLatestList.setBindViewHolderPlugin(new ExploreLatestShimmerHook(this));

        postAdapter.setOnItemClickListener(new ExploreLatestOpenPostListener(this));
        postAdapter.setOnItemLongClickListener(new ExploreLatestMoreClickListener(this));

        analytics.AnalyticsTracker.logEvent(AnalyticsKey.Open_Latest_List);

        // Reset so the first request replaces the adapter's contents.
        pageIndex = 1;
        loadPosts(true);
    }

    /**
     * refresh only controls the shimmer and the delayed ExploreLatestListRefresher. Whether data
     * is replaced or appended depends on pageIndex.
     */
    public void loadPosts(boolean refresh) {
        if (refresh) {
            rvLatestList.showShimmer();
        }
        HttpManager.getInstance().getLatestList(pageIndex, new GetPostListListener() {

            @Override
            public void onGetPostListSuccess(PageInfo pageInfo) {
                posts = getFilterList(pageInfo.getList());
                if (posts.size() > 0) {
                    llLatestListEmpty.setVisibility(View.GONE);
                    if (pageIndex == 1) {
                        postAdapter.setList(posts);
                    } else {
                        postAdapter.addData(posts);
                    }
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page ends paging by disabling load-more until the next refresh. A page whose
                    // posts are all hidden counts as empty.
                    if (pageIndex == 1) {
                        postAdapter.setList(posts);
                        llLatestListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        srlLatestRefresh.setEnableLoadMore(false);
                    }
                }

                // Advanced even for an empty page. Example: after pages 1 and 2 succeed, pageIndex
                // is 3 for the next load-more.
                pageIndex++;
                srlLatestRefresh.finishRefresh();
                srlLatestRefresh.finishLoadMore();
                // new Handler() uses the calling thread's looper, so this callback must arrive on
                // a thread that has one, such as the main thread.
                if (refresh) {
                    new Handler().postDelayed(new ExploreLatestListRefresher(ExploreLatestFragment.this), 500);
                }
            }

            @Override
            public void onGetPostListFailed(String code, String message) {
                ToastUtil.shortToast(message);

                // On a failed first page the empty view is shown, while earlier adapter items
                // stay.
                if (pageIndex == 1) {
                    srlLatestRefresh.finishRefresh();
                    llLatestListEmpty.setVisibility(View.VISIBLE);
                } else {
                    srlLatestRefresh.finishLoadMore();
                }
                if (refresh) {
                    new Handler().postDelayed(new ExploreLatestListRefresher(ExploreLatestFragment.this), 500);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    List<PostInfo> getFilterList(List<PostInfo> originList) {
        List<PostInfo> filterList = new ArrayList<>();
        // Null input on either side yields a new empty list. Example: ids [a, b, c] with hidden
        // [c] give [a, b]. An empty hidden list returns the response list itself rather than a
        // copy.
        if (originList != null && hiddenArticleIds != null) {
            if (hiddenArticleIds.size() > 0) {
                for (PostInfo postInfo : originList) {
                    if (!hiddenArticleIds.contains(postInfo.getArticleId())) {
                        filterList.add(postInfo);
                    }
                }
            } else {
                filterList = originList;
            }
        }

        return filterList;
    }
}
