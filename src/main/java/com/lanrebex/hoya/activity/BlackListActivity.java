/*
 * Shows a paged list of blocked users with pull-to-refresh, load-more, and a swipe menu that
 * removes an entry. init wires the refresh layout, the swipe recycler view and the adapter, then
 * calls loadBlacklist for the first page. loadBlacklist and its callbacks share pageNum and
 * hasNextPage with the refresh listener. A right-direction menu click passes the user's member uid
 * and row position to removeBlackList, which shows a loading dialog and hands the position to
 * BlackListRemoveCallback. The back icon finishes the activity.
 */
package com.lanrebex.hoya.activity;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.BlacklistAdapter;
import com.lanrebex.hoya.customview.loaddialog.LoadingDialog;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.UserInfo;
import com.lanrebex.hoya.net.listener.GetBlacklistListener;
import com.lanrebex.hoya.net.response.GetBlacklistResponse;
import com.lanrebex.hoya.utils.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.tv_blacklist_title)
    public TextView tvBlacklistTitle;

    @BindView(R.id.srl_blacklist_refresh)
    public SmartRefreshLayout srlBlacklistRefresh;

    @BindView(R.id.rv_black_list)
    public SwipeRecyclerView rvBlacklist;

    @BindView(R.id.ll_black_list_empty)
    public LinearLayout llBlacklistEmpty;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Page to request next. It starts at 1, so the first load replaces the list. After a
     * successful page that has a next page, it becomes the server-reported page plus one: page 2
     * reported gives 3.
     */
    public int pageNum = 1;
    /**
     * Copied from the last successful response and used to switch load-more on or off.
     */
    public boolean hasNextPage;

    public BlacklistAdapter adapter;

    public BlackListSwipeMenuCreator swipeMenuCreator = new BlackListSwipeMenuCreator(this);

    /**
     * closeMenu() on the bridge runs for every menu click. Removal happens only for the right-hand menu,
     * and uses the adapter item at the clicked position.
     */
    public OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The item is read from the adapter at the bridge's position and cast to UserInfo;
                // its member uid identifies whom to unblock.
                final UserInfo userInfo = (UserInfo) adapter.getItem(position);
                removeBlackList(userInfo.getMemberUid(), position);
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public final void init() {
        applyTitleFont(tvBlacklistTitle);

        // Touches on the content are blocked while a refresh or a load-more is running, so rows
        // can't be swiped mid-update.
        srlBlacklistRefresh.setDisableContentWhenRefresh(true);
        srlBlacklistRefresh.setDisableContentWhenLoading(true);
        // onRefresh resets pageNum to 1 before loading, so the result replaces the list through
        // adapter.setList. onLoadMore keeps pageNum, so a later page goes through adapter.addData.
        srlBlacklistRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadBlacklist();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadBlacklist();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvBlacklist.setLayoutManager(linearLayoutManager);
        rvBlacklist.setSwipeMenuCreator(swipeMenuCreator);
        rvBlacklist.setOnItemMenuClickListener(itemMenuClickListener);
        // The adapter is created before loadBlacklist runs, because the response callbacks write
        // straight into it.
        adapter = new BlacklistAdapter(R.layout.layout_blacklist_item);
        rvBlacklist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BlackListItemClickListener(this));

        // The first load runs with pageNum still 1, so its result goes through setList.
        loadBlacklist();
    }

    /**
     * pageNum is sent with the request and read again when the response arrives.
     */
    public final void loadBlacklist() {
        HttpManager.getInstance().getBlacklist(pageNum, new GetBlacklistListener() {
            @Override
            public void onGetBlacklistSuccess(GetBlacklistResponse.BlacklistPageInfo pageInfo) {
                List<UserInfo> blacklist = pageInfo.getList();
                // A non-empty page hides the empty view. Page 1 replaces the list and any later
                // page is appended.
                if (blacklist.size() > 0) {
                    llBlacklistEmpty.setVisibility(View.GONE);
                    if (pageNum == 1) {
                        adapter.setList(blacklist);
                    } else {
                        adapter.addData(blacklist);
                    }
                } else {
                    // An empty page beyond page 1 changes nothing. An empty first page clears the
                    // adapter and shows the empty view.
                    if (pageNum == 1) {
                        adapter.setList(blacklist);
                        llBlacklistEmpty.setVisibility(View.VISIBLE);
                    }
                }

                // If there is no next page, load-more is disabled and pageNum keeps its value.
                hasNextPage = pageInfo.isHasNextPage();
                srlBlacklistRefresh.setEnableLoadMore(hasNextPage);
                if (hasNextPage) {
                    // Example: the response reports page 2 with a next page, so pageNum becomes 3
                    // for the following load-more.
                    pageNum = pageInfo.getPageNum() + 1;
                }

                // Both finishRefresh() and finishLoadMore() run on success, whichever callback started the load.
                srlBlacklistRefresh.finishRefresh();
                srlBlacklistRefresh.finishLoadMore();
            }

            @Override
            public void onGetBlacklistFailed(String errorCode, String errorMsg) {
                // pageNum is not changed on failure, so the next load-more asks for the same page
                // again.
                ToastUtil.shortToast(errorMsg);
                // On failure, pageNum picks one path: finishRefresh() plus the empty view on page 1, finishLoadMore()
                // otherwise.
                if (pageNum == 1) {
                    srlBlacklistRefresh.finishRefresh();
                    llBlacklistEmpty.setVisibility(View.VISIBLE);
                } else {
                    srlBlacklistRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * The row position goes to BlackListRemoveCallback along with the activity. The loading dialog
     * is shown before the request starts.
     */
    private void removeBlackList(String targetUserId, final int position) {
        LoadingDialog.show(this);
        HttpManager.getInstance().delBlacklist(targetUserId, new BlackListRemoveCallback(this, position));
    }

    /**
     * Reached through the debouncing listener set up in BlackListActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
