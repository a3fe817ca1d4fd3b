/*
 * Shows a user's follow list in a single-column list with pull-to-refresh only. The two-argument
 * constructor stores the title and user id both in fields and in the fragment arguments. initViews
 * reads them back from the arguments, so the values survive recreation through the no-argument
 * constructor. It then wires the list and listeners and requests the list for userId through
 * HttpManager, handing the result to FollowListResultListener.
 */
package com.lanrebex.hoya.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.FollowListAdapter;
import com.lanrebex.hoya.config.AnalyticsKey;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;
import com.lanrebex.hoya.net.HttpManager;

import analytics.AnalyticsTracker;

public class FollowListFragment extends BaseFragment {
    @BindView(R.id.srl_follower_list_refresh)
    public SmartRefreshLayout srlFollowerListRefresh;
    @BindView(R.id.tv_follower_list_title)
    public TextView tvFollowerListTitle;
    @BindView(R.id.rv_follower_list)
    public ShimmerRecyclerView rvFollowerList;
    @BindView(R.id.ll_follower_list_empty)
    public LinearLayout llFollowerListEmpty;
    public FollowListAdapter adapter;
    public String listTitle;
    public String userId;

    /**
     * The first argument is kept as listTitle under the key listTitle; these keys must match the
     * ones read in initViews.
     */
    public FollowListFragment(String followerList, String userId) {
        this.listTitle = followerList;
        this.userId = userId;
        Bundle arguments = new Bundle();
        arguments.putString("listTitle", followerList);
        arguments.putString("userId", userId);
        setArguments(arguments);
    }

    /**
     * Used when the system recreates the fragment; the title and user id come back from its
     * arguments in initViews.
     */
    public FollowListFragment() {
    }

    /**
     * Changes only LinearLayout views, setting their width in place to two thirds of the screen
     * width, rounded: 1080 px gives 720 + 0.5, truncated to 720. inst must be attached to an
     * activity.
     */
    public static void setTwoThirdsScreenWidth(FollowListFragment inst, View view) {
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
    public final void initViews() {
        // getArguments() is read without a null check, so the fragment needs arguments before
        // initViews runs; the values read here replace whatever the constructor set.
        listTitle = getArguments().getString("listTitle");
        userId = getArguments().getString("userId");
        srlFollowerListRefresh.setDisableContentWhenRefresh(true);
        srlFollowerListRefresh.setDisableContentWhenLoading(true);
        // Only pull-to-refresh is enabled; the whole list comes from a single request.
        srlFollowerListRefresh.setEnableLoadMore(false);
        this.srlFollowerListRefresh.setOnRefreshListener(new FollowListLoadMoreListener(this));
        rvFollowerList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FollowListAdapter(R.layout.layout_follow_list_item);
        rvFollowerList.setAdapter(adapter);
        rvFollowerList.showShimmer();
        FollowListShimmerListener itemViewBinder = new FollowListShimmerListener(this);
        rvFollowerList.setBindViewHolderPlugin(itemViewBinder);

        adapter.setOnItemClickListener(new FollowListItemClickListener(this));

        // The shimmer placeholder is on when the request starts; the listener receives this
        // fragment and the flag true.
        rvFollowerList.showShimmer();
        HttpManager.getInstance().getFollowList(userId, new FollowListResultListener(this, true));
        AnalyticsTracker.logEvent(AnalyticsKey.Open_Followed_List);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_follow_list;
    }

    public static final int defaultValue = 0;
}
