/*
 * Shows the posts the current user has liked in a two-column staggered grid with shimmer
 * placeholders, paging by page number through a SmartRefreshLayout. initViews configures refresh,
 * load-more and the list, resets pageNum to 1, and loads with isRefresh true. loadLikedList
 * replaces the list on page 1 and appends otherwise. When more pages remain, it sets pageNum to
 * the server's page number plus one. After every request made with isRefresh true, whether it
 * succeeds or fails, a MineLikedScrollRunnable is posted to run later.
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

import java.util.List;

public class MineLikedFragment extends BaseFragment {
    public boolean hasNextPage;
    @BindView(R.id.ll_mine_liked_list_empty)
    public LinearLayout llMineLikedListEmpty;
    public PostListAdapter postAdapter;
    /**
     * This is the 1-based page for the next request. loadLikedList replaces the list only when
     * pageNum is 1, whatever isRefresh says, so a refresh must reset it first, as initViews does.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    @BindView(R.id.rv_mine_liked_list)
    public ShimmerRecyclerView rvMineLikedList;
    @BindView(R.id.srl_liked_list_refresh)
    public SmartRefreshLayout srlLikedListRefresh;

    // LinearLayout item views are stretched to two thirds of the screen width.
    public static void resizeItemView(MineLikedFragment fragment, View itemView) {
        // On a 1080-pixel-wide screen, 1080 / 1.5 = 720, and adding 0.5 still truncates to 720. On
        // 1000 pixels, 666.67 + 0.5 truncates to 667, so the 0.5 makes the cast round to the
        // nearest pixel. Item views of other types keep their width.
        if (itemView instanceof LinearLayout) {
            DisplayMetrics metrics = new DisplayMetrics();
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            itemView.getLayoutParams().width = (int) ((metrics.widthPixels / 1.5f) + 0.5d);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine_liked;
    }

    @Override
    public final void initViews() {
        // The content ignores touches during refresh and load-more, so items cannot be tapped
        // while the list is being replaced.
        srlLikedListRefresh.setDisableContentWhenRefresh(true);
        srlLikedListRefresh.setDisableContentWhenLoading(true);
        // Load-more stays off until a reply reports another page.
        srlLikedListRefresh.setEnableLoadMore(false);
        srlLikedListRefresh.setOnRefreshLoadMoreListener(new MineLikedRefreshListener(this));
        rvMineLikedList.addItemDecoration(new DpSpacingItemDecoration(getContext(), 10));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMineLikedList.setLayoutManager(layoutManager);
        rvMineLikedList.setItemAnimator(null);
        rvMineLikedList.setHasFixedSize(true);
        postAdapter = new PostListAdapter(R.layout.layout_item_post_list);
        rvMineLikedList.setAdapter(postAdapter);
        // Shimmer placeholders show before the first reply, and loadLikedList shows them again on
        // each refresh.
        rvMineLikedList.showShimmer();
        rvMineLikedList.setBindViewHolderPlugin(new MineLikedShimmerListener(this));
        postAdapter.setOnItemClickListener(new MineLikedItemClickListener(this));
        pageNum = 1;
        loadLikedList(true);
    }

    public final void loadLikedList(final boolean isRefresh) {
        if (isRefresh) {
            llMineLikedListEmpty.setVisibility(View.GONE);
            rvMineLikedList.showShimmer();
        }
        HttpManager.getInstance().getLikedList(pageNum, pageSize, SPUtil.getInstance().getUid(), new GetPostListListener() {
            @Override
            public void onGetPostListSuccess(PageInfo data) {
                List<PostInfo> result = data.getList();
                // A null list takes the same branches as an empty one.
                if (result != null && result.size() > 0) {
                    llMineLikedListEmpty.setVisibility(View.GONE);
                    if (pageNum == 1) {
                        postAdapter.setList(result);
                    } else {
                        postAdapter.addData(result);
                    }
                } else if (pageNum == 1) {
                    postAdapter.setList(result);
                    llMineLikedListEmpty.setVisibility(View.VISIBLE);
                }
                hasNextPage = data.isHasNextPage();
                srlLikedListRefresh.setEnableLoadMore(hasNextPage);
                if (hasNextPage) {
                    // The next page comes from the server's page number. For example, a reply for
                    // page 2 with more remaining sets pageNum to 3.
                    pageNum = data.getPageNum() + 1;
                }
                // Both finish calls run because this one success path serves both refresh and
                // load-more.
                srlLikedListRefresh.finishRefresh();
                srlLikedListRefresh.finishLoadMore();
                if (isRefresh) {
                    // new Handler() binds to the calling thread's looper, so this callback must
                    // run on a looper thread. MineLikedScrollRunnable then runs 500 ms later,
                    // only for refreshes.
                    new Handler().postDelayed(new MineLikedScrollRunnable(MineLikedFragment.this), 500L);
                }
            }

            @Override
            public void onGetPostListFailed(String errCode, String errMsg) {
                ToastUtil.shortToast(errMsg);
                // On a failed first page, the refresh stops and the empty view shows. On a later
                // page, only load-more stops, and the existing items stay.
                if (pageNum == 1) {
                    srlLikedListRefresh.finishRefresh();
                    llMineLikedListEmpty.setVisibility(View.VISIBLE);
                } else {
                    srlLikedListRefresh.finishLoadMore();
                }
                if (isRefresh) {
                    new Handler().postDelayed(new MineLikedScrollRunnable(MineLikedFragment.this), 500L);
                }
            }
        });
    }
}
