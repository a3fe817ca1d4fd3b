/*
 * Shows the user's friends as a paged list with pull-to-refresh and load-more. initViews sets up
 * the refresh layout, the list and its adapter, then requests the first page. loadFriendList
 * fetches the page at pageOffset. The response decides whether the items replace or extend the
 * list, whether the empty view shows, and where the next request starts. pageOffset and
 * hasNextPage are shared between the request callbacks and the refresh listener built from this
 * fragment.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.FriendListAdapter;
import com.lanrebex.hoya.net.HttpManager;
import com.lanrebex.hoya.net.bean.FriendInfo;
import com.lanrebex.hoya.net.listener.GetMatchSuccessListListener;
import com.lanrebex.hoya.net.response.GetMatchSuccessListResponse;
import com.lanrebex.hoya.utils.ToastUtil;

import java.util.List;

public class MessageFriendsFragment extends BaseFragment {
    @BindView(R.id.srl_friend_list_refresh)
    public SmartRefreshLayout srlFriendListRefresh;

    @BindView(R.id.rv_friend_list)
    public RecyclerView rvFriendList;

    @BindView(R.id.ll_friend_list_empty)
    public LinearLayout llFriendListEmpty;

    public FriendListAdapter friendAdapter;
    /**
     * Mirrors the flag from the last successful response and decides whether load-more is enabled.
     */
    public boolean hasNextPage;
    /**
     * Start index of the next request; 0 means the first page.
     */
    public int pageOffset;
    public static final int
            firstPage = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_friends;
    }

    @Override
    public final void initViews() {

        // Blocks touches on the list while a refresh or a load is in progress.
        srlFriendListRefresh.setDisableContentWhenRefresh(true);
        srlFriendListRefresh.setDisableContentWhenLoading(true);
        srlFriendListRefresh.setOnRefreshLoadMoreListener(new MessageFriendsRefreshListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFriendList.setLayoutManager(layoutManager);
        friendAdapter = new FriendListAdapter(R.layout.layout_friend_list_item);
        rvFriendList.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new FriendItemClickListener(this));

        loadFriendList();
    }

    public void loadFriendList() {
        // Every request asks for 20 items starting at pageOffset.
        int pageSize = 20;
        HttpManager.getInstance().getMatchSuccessList(pageOffset, pageSize,
                new GetMatchSuccessListListener() {
                    @Override
                    public void onGetMatchSuccessListSuccess(GetMatchSuccessListResponse
                                                                     .GetMatchSuccessListPageInfo info) {
                        List<FriendInfo> dataList = info.getList();
                        if (dataList.size() > 0) {
                            llFriendListEmpty.setVisibility(View.GONE);
                            // On the first page the items replace the list, and later pages are
                            // appended. For example, with pageOffset 20, a returned page of 20
                            // items brings the list to 40.
                            if (pageOffset == firstPage)
                                friendAdapter.setList(dataList);
                            else
                                friendAdapter.addData(dataList);
                        } else {
                            // An empty later page leaves both the list and the empty view as they
                            // are. Only an empty first page clears the list and shows the empty
                            // view.
                            if (pageOffset == firstPage) {
                                friendAdapter.setList(dataList);
                                llFriendListEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        hasNextPage = info.isHasNextPage();
                        srlFriendListRefresh.setEnableLoadMore(hasNextPage);

                        if (hasNextPage) {
                            // The offset advances only when more pages exist. A first page
                            // reporting size 20 with more to come moves it from 0 to 20. On the
                            // last page it stays where it is and load-more is turned off.
                            pageOffset += info.getSize();
                        }

                        // Both indicators are stopped because the same callback serves both a
                        // refresh and a load-more.
                        srlFriendListRefresh.finishRefresh();
                        srlFriendListRefresh.finishLoadMore();
                    }

                    @Override
                    public void onGetMatchSuccessListFailed(String message, String detail) {
                        ToastUtil.shortToast(message);
                        // A failed first page shows the empty view, while a failed later page
                        // keeps what is already shown.
                        if (pageOffset == firstPage)
                            llFriendListEmpty.setVisibility(View.VISIBLE);

                        srlFriendListRefresh.finishRefresh();
                        srlFriendListRefresh.finishLoadMore();
                    }
                });
    }
}
