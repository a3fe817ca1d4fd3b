/*
 * Connects ExploreFollowFragment's three ButterKnife fields to the views in its inflated layout;
 * all the work is done in the constructor.
 */
package com.lanrebex.hoya.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.customview.shimmer.ShimmerRecyclerView;

public class ExploreFollowFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
        // Nothing to release
    }
    /**
     * findRequiredView throws if the layout lacks the id, and castView throws if the view is not
     * of the field's type, so binding fails at once instead of leaving a null field. No click
     * listeners are set.
     */
    public ExploreFollowFragment_ViewBinding(ExploreFollowFragment target, View source) {
        target.srlFollowRefresh = Utils.castView(Utils.findRequiredView(source, R.id.srl_follow_refresh, "field 'srlFollowRefresh'"), R.id.srl_follow_refresh, "field 'srlFollowRefresh'", SmartRefreshLayout.class);
        target.rvFollowList = Utils.castView(Utils.findRequiredView(source, R.id.rv_follow_list, "field 'rvFollowList'"), R.id.rv_follow_list, "field 'rvFollowList'", ShimmerRecyclerView.class);
        target.llFollowListEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_follow_list_empty, "field 'llFollowListEmpty'"), R.id.ll_follow_list_empty, "field 'llFollowListEmpty'", LinearLayout.class);
    }
}
